/*
 * Shows an ad dialog that grows into view. createDialog inflates the layout, starts loading the
 * layout's own banner, adds any caller-supplied adView and keeps the root in animatedView. onStart
 * runs after the dialog exists; it darkens everything behind the dialog and scales that root from
 * a tenth of its size to full size.
 */
package jp.co.valmera.appkit.ad.dialogs

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import jp.co.valmera.appkit.ad.databinding.AnimatedDialogBinding
import jp.co.valmera.appkit.ad.services.AppkitAdAdService
import jp.co.valmera.appkit.fragments.BaseMenuDialogFragment

/**
 * 広告を表示するダイアログ。表示時に拡大アニメーションする
 *
 */
open class AnimatedAdDialog : BaseMenuDialogFragment() {

    /**
     * This is read only in createDialog, so it must be set before the dialog is shown. It must
     * also have no parent, because ViewGroup.addView rejects a child that already has one.
     */
    var adView: View? = null

    protected var animatedView: FrameLayout? = null

    override fun createDialog(activity: FragmentActivity): Dialog {
        val dialog = Dialog(activity)
        setupWindow(dialog)
        val binding = AnimatedDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        binding.root.layoutParams.width = dialogWidth
        animatedView = binding.root
        isCancelable = false
        binding.adView.loadAd(AppkitAdAdService.createAdRequest())
        adView?.let { binding.contentContainer.addView(it) }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val lp = window.attributes
            // A dim of 1 with FLAG_DIM_BEHIND makes the area behind the dialog fully black.
            lp.dimAmount = 1f
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
        animatedView?.let { animatedView ->
            val animators = ArrayList<Animator>()
            ObjectAnimator.ofFloat(animatedView, "scaleX", 0.1f, 1f).apply {
                duration = 600L
            }.also { animators.add(it) }
            ObjectAnimator.ofFloat(animatedView, "scaleY", 0.1f, 1f).apply {
                duration = 600L
            }.also { animators.add(it) }

            // Both axes scale together over 600 ms. Because onStart runs each time the fragment
            // starts, the grow animation replays, for example on return from the background.
            AnimatorSet().apply {
                playTogether(animators)
            }.also {
                it.start()
            }
        }
    }
}

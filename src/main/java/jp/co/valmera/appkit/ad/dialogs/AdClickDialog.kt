/*
 * Builds a dialog from the splash layout with the splash dialog theme, and its button runs
 * clickCallback.
 */
package jp.co.valmera.appkit.ad.dialogs

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import jp.co.valmera.appkit.ad.R
import jp.co.valmera.appkit.ad.databinding.SplashDialogBinding
import jp.co.valmera.appkit.fragments.BaseMenuDialogFragment

/**
 * ボタンを押すとコールバックを呼ぶダイアログ
 *
 */
class AdClickDialog : BaseMenuDialogFragment() {

    var clickCallback: (() -> Unit)? = null

    override fun createDialog(activity: FragmentActivity): Dialog {
        val dialog = Dialog(requireActivity(), R.style.SplashDialogTheme)
        setupWindow(dialog)
        val binding = SplashDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        isCancelable = false
        // The callback is looked up on each tap, so it may be set or changed after the dialog is
        // created; while it is null, taps do nothing.
        binding.button.setOnClickListener { clickCallback?.invoke() }
        return dialog
    }
}

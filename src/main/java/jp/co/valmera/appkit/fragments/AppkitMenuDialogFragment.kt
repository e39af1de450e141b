/*
 * Builds a menu dialog in code. Each ButtonItem in menuItems becomes a full-width button with a 1
 * dp grey line below it, and a bold close button ends the list. createDialog reads menuItems only
 * while the dialog is being built, so items must be added before that, and later changes do not
 * appear in an open dialog. Tapping an item runs its action and then dismisses the dialog, while
 * close only dismisses it. The factory methods build ButtonItems that call AppkitConnectionService
 * with the given activity, or that wrap an action supplied by the caller.
 */
package jp.co.valmera.appkit.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import jp.co.valmera.appkit.R
import jp.co.valmera.appkit.databinding.AppkitMenuDialogBinding
import jp.co.valmera.appkit.services.AppkitConnectionService
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils

class AppkitMenuDialogFragment : BaseMenuDialogFragment() {

    /**
     * Public and mutable so callers can fill it before showing the dialog; the buttons appear in
     * list order.
     */
    val menuItems = mutableListOf<ButtonItem>()

    override fun createDialog(activity: FragmentActivity): Dialog {
        val dlg = Dialog(activity)
        setupWindow(dlg)

        val binding = AppkitMenuDialogBinding.inflate(activity.layoutInflater)
        dlg.setContentView(binding.root)

        // 260 dp in pixels, so 520 px at density 2.0. This runs after setContentView because that
        // call gives the inflated root its layout params, and the root has none before it.
        binding.root.layoutParams.width = DensityUtils.dpToPx(260f)

        menuItems.forEach { item ->
            Button(activity).apply {
                textSize = 16F
                setTypeface(null, Typeface.NORMAL)
                text = item.title
                setTextColor(Color.BLACK)
                background = ResourceUtils.getDrawable(R.drawable.appkit_selectable_rectangle_black)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The listener captures dlg, so a click dismisses the same dialog that this call
                // built.
                setOnClickListener { onItemClick(item, this@AppkitMenuDialogFragment, dlg, it) }
                binding.root.addView(
                    this, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                // Separator line below each item
                View(activity).apply {
                    // A line is added after every item, including the last one, so the close
                    // button always sits below a separator. If menuItems is empty, only the close
                    // button is shown.
                    setBackgroundColor(Color.LTGRAY)
                    binding.root.addView(
                        this, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(1f)
                        )
                    )
                }
            }
        }

        // The close button is added after the loop, so it stays at the bottom whatever menuItems
        // holds.
        Button(activity).apply {
            textSize = 16F
            setTypeface(null, Typeface.BOLD)
            text = ResourceUtils.getString(R.string.appkit_close)
            setTextColor(Color.BLACK)
            background = ResourceUtils.getDrawable(R.drawable.appkit_selectable_rectangle_black)
            setOnClickListener { onCloseClick(this@AppkitMenuDialogFragment, dlg, it) }
            binding.root.addView(
                this, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }

        return dlg
    }

    private fun onItemClick(
        item: ButtonItem, fragment: AppkitMenuDialogFragment, dialog: Dialog, view: View
    ) {
        // If the action is null, the click only dismisses the dialog. The action runs before the
        // dismiss.
        item.action?.invoke()
        fragment.onDismiss(dialog)
    }

    private fun onCloseClick(fragment: AppkitMenuDialogFragment, dialog: Dialog, view: View) {
        fragment.onDismiss(dialog)
    }

    /**
     * The title string is resolved when the item is built, through the ButtonItem resource
     * constructor.
     */
    fun copyrightItem(activity: AppCompatActivity) = ButtonItem(R.string.appkit_copyright, {
        AppkitConnectionService.showCopyright(activity)
    })

    fun privacyPolicyItem(activity: AppCompatActivity) =
        ButtonItem(R.string.appkit_privacy_policy, {
            AppkitConnectionService.openPrivacyPolicy(activity)
        })

    fun inquiryItem(activity: AppCompatActivity) = ButtonItem(R.string.appkit_inquiry, {
        AppkitConnectionService.confirmInquiry(activity)
    })

    fun moreAppsItem(activity: AppCompatActivity) = ButtonItem(R.string.appkit_more_apps, {
        AppkitConnectionService.openAppWebsite(activity)
    })

    fun reviewItem(activity: AppCompatActivity) = ButtonItem(R.string.appkit_review, {
        AppkitConnectionService.showReviewDialog(activity)
    })

    fun shareItem(activity: AppCompatActivity) = ButtonItem(R.string.appkit_share, {
        AppkitConnectionService.shareApp(activity)
    })

    /**
     * The caller's action is wrapped in a new lambda, so ButtonItem always holds a non-null action
     * here.
     */
    fun debugItem(action: () -> Unit) = ButtonItem(R.string.appkit_debug) { action() }

    fun recordResetItem(action: () -> Unit) =
        ButtonItem(R.string.appkit_record_reset) { action() }
}

/*
 * Builds a dialog from optional properties that are read when the dialog is created: a title, a
 * list of message lines and up to two button items. createDialog inflates the layout and hides
 * each section whose property is null. It adds one centered text view per message and wires each
 * button so its action runs before onDismiss is called with the dialog. setTitleRes resolves a
 * string resource into the title.
 */
package jp.co.valmera.drill.fragments.dialog

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import jp.co.valmera.appkit.fragments.BaseMenuDialogFragment
import jp.co.valmera.appkit.fragments.BaseMenuDialogFragment.ButtonItem
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.drill.binding.NavigationDialogBinding

/**
 * タイトル・メッセージ・ボタンを表示するダイアログ
 */
class MessageDialogFragment : BaseMenuDialogFragment() {

    var title: String? = null
    private var titleResId: Int = 0
    var messages: List<String>? = null
    var positiveButton: ButtonItem? = null
    var negativeButton: ButtonItem? = null

    override fun createDialog(activity: FragmentActivity): Dialog {
        val dialog = Dialog(activity)
        this.setupWindow(dialog)

        val binding = NavigationDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        // The width is set after setContentView because a binding inflated without a parent has no
        // layout params until the window adds the view.
        binding.root.layoutParams.width = dialogWidth

        // title
        this.title.let { title ->
            if (title == null) {
                binding.titleTextView.visibility = View.GONE
            } else {
                binding.titleTextView.text = title
            }
        }
        // This is converted to pixels once and used as the top and bottom padding of every message
        // line; the left padding of 9 is in raw pixels.
        val paddingSize = DensityUtils.dpToPx(4f)

        // messages
        this.messages.let { messages ->
            if (messages == null) {
                // A null list hides the separator and the message area, while an empty list keeps
                // them visible but adds no lines.
                binding.lineView.visibility = View.GONE
                binding.messageLinearLayout.visibility = View.GONE
            } else {
                messages.forEach { message ->
                    val newTextView = TextView(activity)
                    newTextView.text = message
                    newTextView.textSize = 16f
                    newTextView.setTextColor(Color.BLACK)
                    newTextView.gravity = Gravity.CENTER
                    newTextView.setPadding(9, paddingSize, 0, paddingSize)
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    binding.messageLinearLayout.addView(newTextView, params)
                }
            }
        }


        // firstItems
        this.positiveButton.let { firstButton ->
            if (firstButton == null) {
                // If either button item is missing, the center view between the two buttons is
                // hidden.
                binding.negativeButton.visibility = View.GONE
                binding.centerView.visibility = View.GONE
            } else {
                // The positiveButton property fills the binding's negativeButton view, and the
                // negativeButton property below fills positiveButton; each click handler uses the
                // item from the property, not the view's name.
                binding.negativeButton.text = firstButton.title
                binding.negativeButton.setOnClickListener {
                    this.onFirstButtonClick(
                        firstButton, dialog
                    )
                }
            }
        }

        this.negativeButton.let { secondButton ->
            if (secondButton == null) {
                binding.positiveButton.visibility = View.GONE
                binding.centerView.visibility = View.GONE
            } else {
                binding.positiveButton.text = secondButton.title
                binding.positiveButton.setOnClickListener {
                    this.onSecondButtonClick(
                        secondButton, dialog
                    )
                }
            }
        }
        return dialog
    }

    private fun onFirstButtonClick(buttonItem: ButtonItem, dialog: Dialog) {
        // Runs the item's action, if it has one, and then onDismiss with this dialog; both button
        // handlers do exactly this.
        buttonItem.action?.invoke()
        this.onDismiss(dialog)
    }

    private fun onSecondButtonClick(buttonItem: ButtonItem, dialog: Dialog) {
        buttonItem.action?.invoke()
        this.onDismiss(dialog)
    }

    /**
     * The string is resolved when this is called, so it must come before createDialog to appear,
     * and a later assignment to title replaces it.
     */
    fun setTitleRes(value: Int) { this.titleResId = value; this.title = ResourceUtils.getString(value) }
}

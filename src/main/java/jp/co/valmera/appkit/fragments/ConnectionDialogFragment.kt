/*
 * Builds a fixed-size dialog with two buttons, and both buttons close it through onDismiss, which
 * also runs any action given to setDismissAction. The negative button also reports RESULT_OK to
 * the hosting activity when no target fragment is set. The positive button first opens the store
 * page for the app's own package.
 */
package jp.co.valmera.appkit.fragments

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import jp.co.valmera.appkit.databinding.ConnectionDialogBinding
import jp.co.valmera.appkit.services.AppkitConnectionService
import jp.co.valmera.appkit.util.DensityUtils

/**
 * The dismiss action runs whenever the dialog closes.
 */
class ConnectionDialogFragment : BaseMenuDialogFragment() {
    /**
     * Kept only in this field. Null means nothing extra runs when the dialog closes.
     */
    private var dismissAction: (() -> Unit)? = null

    private fun onNegativeClick(view: View) {
        dismissWithResult()
    }

    private fun onPositiveClick(activity: FragmentActivity, dialog: Dialog, view: View) {
        AppkitConnectionService.openGooglePlay(activity, activity.packageName)

        onDismiss(dialog)
    }

    private fun dismissWithResult() {
        // If the dialog has not been created yet, the method returns at once, so no dismiss action
        // runs and no result is sent.
        val dialog = dialog ?: return
        onDismiss(dialog)

        // The result goes to the activity's onActivityResult under targetRequestCode only when
        // there is no target fragment. When a target fragment is set, nothing is sent from here.
        if (targetFragment == null) {
            // FLAG_ONE_SHOT lets the pending intent be sent only once. A CanceledException from
            // send is caught and dropped.
            activity?.createPendingResult(targetRequestCode, Intent(), PendingIntent.FLAG_ONE_SHOT)?.apply {
                try {
                    send(Activity.RESULT_OK)
                }
                catch (e: PendingIntent.CanceledException) {
                    // Ignored
                }
            }
        }
    }

    override fun createDialog(activity: FragmentActivity): Dialog {
        val dialog = Dialog(activity)
        setupWindow(dialog)
        val binding = ConnectionDialogBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)

        with (binding) {
            // Sets the size to 320 by 396 dp, converted to pixels. This reads layoutParams after
            // setContentView, which is what gives the root view its layout params.
            root.layoutParams.width = DensityUtils.dpToPx(320f)
            root.layoutParams.height = DensityUtils.dpToPx(396f)

            negativeButton.setOnClickListener {
                onNegativeClick(it)
            }

            positiveButton.setOnClickListener {
                onPositiveClick(activity, dialog, it)
            }
        }

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The base class handles the dismiss first, and then the custom action runs.
        super.onDismiss(dialog)
        dismissAction?.invoke()
    }

    fun setDismissAction(action: (() -> Unit)?) {
        dismissAction = action
    }
}

/*
 * Provides the behaviour that menu dialogs share. Subclasses build their Dialog in createDialog,
 * and onCreateDialog calls it with the host activity or falls back to the default dialog when
 * there is no activity. show adds the fragment under its class simple name, onCreate closes any
 * instance restored from saved state, and onStart clears the window background. ButtonItem pairs a
 * title with an optional action.
 */
package jp.co.valmera.appkit.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils

abstract class BaseMenuDialogFragment : DialogFragment() {

    /**
     * 320 dp converted to pixels once, when the fragment is constructed.
     */
    protected val dialogWidth = DensityUtils.dpToPx(320F)

    abstract fun createDialog(activity: FragmentActivity): Dialog

    open fun show(manager: FragmentManager) {
        // Allowing state loss keeps show from throwing when it is called after the activity has
        // saved its state.
        manager.beginTransaction().add(this, javaClass.simpleName).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Items, texts and actions live in fields that a restore does not bring back, so a dialog
        // recreated by the system closes instead of showing without them.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            createDialog(it)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog exists, so the content's own drawables show
        // through the window.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    protected fun setupWindow(dialog: Dialog) {
        dialog.window?.apply {
            // requestFeature fails once content has been set, so setupWindow must run before
            // setContentView, as it does in createDialog.
            requestFeature(Window.FEATURE_NO_TITLE)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    data class ButtonItem(
        val title: String,
        val action: (() -> Unit)?
    ) {

        /**
         * Resolves the string resource at once; the action defaults to null.
         */
        constructor(@StringRes titleRes: Int, action: (() -> Unit)? = null) : this(
            ResourceUtils.getString(titleRes), action
        )
    }
}

/*
 * Decides whether the review dialog may still be shown, using a persisted rate. -1 means nothing
 * is stored yet. showDialog stores 0 as soon as the dialog appears and 1 when it is dismissed.
 * After that, the pending checks keep scheduleReviewPrompt and requestReview from showing it
 * again.
 */
package jp.co.valmera.appkit.services

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import jp.co.valmera.appkit.fragments.ConnectionDialogFragment

object AppkitReviewService {
    private var reviewRate = AppkitPreferenceService.getInt("review_service_rate", -1)

    // True while no review rate has been stored yet
    private val isReviewPending: Boolean
        get() {
            if (reviewRate != -1) return false
            return true
        }

    fun scheduleReviewPrompt(activity: AppCompatActivity) {
        if (isReviewPending) {
            val handler = Handler(Looper.getMainLooper())
            // Posts to the main looper after 3000 ms; the activity is held until then and is used
            // even if it has finished meanwhile.
            handler.postDelayed({
                showDialog(activity)
            }, 3000)
        }
    }

    fun requestReview(activity: AppCompatActivity) {
        if (isReviewPending) {
            showDialog(activity)
        }
    }

    fun setReviewRate(rate: Int) {
        this.reviewRate = rate
        AppkitPreferenceService.putInt("review_service_rate", rate)
    }

    fun showDialog(activity: AppCompatActivity) {
        // Writes 0 before showing, so a second pending check fails even if the dialog is never
        // dismissed; direct callers bypass the check.
        setReviewRate(0)
        ConnectionDialogFragment().also { dialog ->
            dialog.setDismissAction { setReviewRate(1) }
            dialog.show(activity.supportFragmentManager)
        }
    }
}

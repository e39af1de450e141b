package jp.co.valmera.appkit.widget

import android.os.Handler
import android.os.Looper
import android.view.View

/**
 * Runs [action] on click and ignores further clicks for 500 ms afterwards.
 */
class ThrottledClickListener(private val action: () -> Unit) : View.OnClickListener {

    private var clickInProgress = false

    override fun onClick(v: View) {
        if (clickInProgress) {
            return
        }
        // Set before action() so a click fired from inside the action is ignored.
        clickInProgress = true
        action()

        // The 500 ms window starts only after action() returns, not at the click itself.
        Handler(Looper.getMainLooper()).postDelayed({
            clickInProgress = false
        }, 500)
    }
}

package jp.co.valmera.drill

import android.app.Activity
import android.os.Looper
import java.time.Duration
import jp.co.valmera.appkit.ad.activities.AppkitAdSplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Idles the main looper for the given time, with short real pauses for ExoPlayer's own thread. */
fun idle(millis: Long = 0) {
    shadowOf(Looper.getMainLooper()).idle()
    var left = millis
    while (left > 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100)))
        left -= 100
        Thread.sleep(5)
    }
}

/** Builds the activity the given one started last. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The app's own start: the launcher splash, its timer, then the screen it opens. */
fun startApp(): jp.co.valmera.drill.activities.DrillIndexActivity {
    val splash = Robolectric.buildActivity(AppkitAdSplashActivity::class.java).setup().get()
    idle(2000)
    return next(splash, jp.co.valmera.drill.activities.DrillIndexActivity::class.java)
}

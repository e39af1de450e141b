/*
 * Boots the launcher splash under Robolectric and lets the main looper run for two seconds, so the
 * splash can start its next screen. That recorded intent is then launched as a real activity, and
 * its decor view is drawn at 1080 by 1920 into a PNG file. Last, the visible texts in its view
 * tree are printed. The looper must be advanced before nextStartedActivity is read, or no intent
 * is recorded.
 */
package jp.co.valmera.drill

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import jp.co.valmera.appkit.ad.activities.AppkitAdSplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: boots the app from its manifest (application, launcher splash, and
 * the screen the splash opens), then writes target/start.png and prints the screen's texts.
 * Left out of the default test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(AppkitAdSplashActivity::class.java).setup()
        // Only tasks due within two seconds run. If the splash waits longer, the intent is null
        // and the non-null assertion below throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val intent = shadowOf(splash.get()).nextStartedActivity
        // The screen class is loaded by name and checked as an Activity. The original intent is
        // passed on so the screen keeps its extras.
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = screen.window.decorView
        // The view is measured and laid out at exact sizes, so drawing fills the whole bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist, or opening the stream throws. PNG ignores the
        // quality of 100 because it is lossless.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        println("Screen: ${screen.javaClass.simpleName} \"${screen.title}\"")
        printTexts(root)
        println("Picture: target/start.png")
    }

    /**
     * Walks the tree depth first. Buttons are also printed, since they extend TextView.
     */
    private fun printTexts(view: View) {
        if (view is TextView && view.isShown && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

/*
 * Checks the cold start. The splash activity is set up, and the main looper is advanced two
 * seconds so that its delayed launch can fire. The intent it started must name DrillIndexActivity.
 * That same intent then builds the index. The first child of the index's main frame must be a
 * RecyclerView with three items, and the first item's day label must read Lesson 1.
 */
package jp.co.valmera.drill

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import jp.co.valmera.appkit.ad.activities.AppkitAdSplashActivity
import jp.co.valmera.drill.activities.DrillIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashOpensTheIndexWithTheShippedDays() {
        val splash = Robolectric.buildActivity(AppkitAdSplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(DrillIndexActivity::class.java.name, next.component!!.className)
        val index = Robolectric.buildActivity(DrillIndexActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val grid = index.findViewById<android.view.ViewGroup>(R.id.mainFrameLayout)!!.getChildAt(0) as RecyclerView
        assertEquals(3, grid.adapter!!.itemCount)
        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Lesson 1", first.findViewById<TextView>(R.id.dayTextView)!!.text.toString())
    }
}

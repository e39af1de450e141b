/*
 * Drives the shared appkit screens as this app hosts them: record reset, the debug menu, settings,
 * sound settings and the review prompt. Each test first reaches the index with startIndex() and
 * then builds the screen under test. It checks the screen against the repository's in-memory days
 * and against AppkitPreferenceService. The message() and answer() helpers act on whichever dialog
 * was shown last, so each call must follow the click that opens that dialog.
 */
package jp.co.valmera.drill

import android.widget.ListView
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.PreferenceManager
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.activities.AppkitAudioSettingsActivity
import jp.co.valmera.appkit.activities.AppkitDebugActivity
import jp.co.valmera.appkit.activities.AppkitSettingsActivity
import jp.co.valmera.appkit.audio.AppkitAudioVolume
import jp.co.valmera.appkit.fragments.ConnectionDialogFragment
import jp.co.valmera.appkit.fragments.SettingsFragment
import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.appkit.services.AppkitReviewService
import jp.co.valmera.drill.activities.DrillIndexActivity
import jp.co.valmera.drill.activities.DrillRecordResetActivity
import jp.co.valmera.drill.enum_.DrillStateType
import jp.co.valmera.drill.models.DrillDayModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AppkitScreensTest {
    /**
     * The global AppkitApplication.instance is cast to DrillApplication, so any other application
     * class fails here with ClassCastException.
     */
    private val app get() = AppkitApplication.instance as DrillApplication

    /**
     * This throws if no dialog has been shown yet or if the latest one has no android.R.id.message
     * view.
     */
    private fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * button is one of the AlertDialog.BUTTON_* constants, and the idle afterwards lets work
     * posted by the click run before the next assertion.
     */
    private fun answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    @Test
    fun recordResetClearsOnlyTheChosenRecord() {
        startIndex()
        val days = app.repository.progress.days
        // Every day is completed first, so a reset shows up as a change back to Yet and an
        // untouched day stays Done.
        days.forEach { it.completeRandomly() }
        val reset = Robolectric.buildActivity(DrillRecordResetActivity::class.java).setup().get()
        val list = reset.findViewById<ListView>(R.id.listView)!!
        // Rows are built straight from the adapter with getView. Row 0 resets everything and rows
        // 1 to 3 follow the days in order, so rows[2] targets days[1].
        val rows = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) as TextView }
        assertEquals(listOf("すべて", "Lesson 1 - あいさつと自己紹介", "Lesson 2 - お願いをする", "Lesson 3 - 予定を話す"), rows.map { it.text.toString() })

        rows[2].performClick()
        idle()
        assertEquals("記録をリセットしますか？", message())
        // Declining the confirmation must leave days[1] as it was.
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(DrillStateType.Done, days[1].state)

        rows[2].performClick()
        idle()
        answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals("リセットしました", message())
        // A new model for day 2 (lesson_id 2) is checked after the reset. Its state must be Yet
        // and its three practice counts must sum to zero.
        val stored = DrillDayModel(org.json.JSONObject("""{"day":2,"title":"","lesson_id":"2"}"""))
        assertEquals(DrillStateType.Yet, stored.state)
        assertEquals(0, stored.practiceExcellent + stored.practiceGood + stored.practiceNiceTry)
        // days[0] staying Done shows that the single-day reset touched only the chosen day.
        assertEquals(DrillStateType.Done, days[0].state)

        // Row 0 resets all three days at once.
        rows[0].performClick()
        idle()
        answer(AlertDialog.BUTTON_POSITIVE)
        assertTrue(days.all { it.state == DrillStateType.Yet })
    }

    @Test
    fun debugItemsChangeTheProgressAndReturnToTheTop() {
        val index = startIndex()
        // showDebugMenu is private, so reflection with isAccessible makes the call.
        DrillIndexActivity::class.java.getDeclaredMethod("showDebugMenu").apply { isAccessible = true }.invoke(index)
        val debug = next(index, AppkitDebugActivity::class.java).get()
        val list = debug.findViewById<ListView>(R.id.listView)!!
        fun item(i: Int) = list.adapter.getView(i, null, list) as TextView
        // Row 0 is an information row that starts with the ads application id line. Rows 1 to 4
        // are the actions, and their labels are checked in order.
        assertEquals(listOf("done half", "yet at the last", "lock all", "done all"), (1..4).map { item(it).text.toString() })
        assertTrue(item(0).text.startsWith("ads application id\n"))

        val days = app.repository.progress.days
        item(1).performClick()
        // With three days, the first action leaves the first two Done and the last one Yet.
        assertEquals(listOf(DrillStateType.Done, DrillStateType.Done, DrillStateType.Yet), days.map { it.state })
        item(4).performClick()
        assertTrue(days.all { it.state == DrillStateType.Done })
        // Items act on the current state. After "done all", item 2 gives Done, Done, Yet again,
        // the same result as item 1.
        item(2).performClick()
        assertEquals(listOf(DrillStateType.Done, DrillStateType.Done, DrillStateType.Yet), days.map { it.state })
        item(3).performClick()
        assertTrue(days.all { it.state == DrillStateType.Yet })
    }

    @Test
    fun settingsShowThePreferencesAndTheChosenEntry() {
        startIndex()
        val settings = Robolectric.buildActivity(AppkitSettingsActivity::class.java).setup().get()
        idle()
        assertEquals("設定", settings.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.title)
        val shown = settings.supportFragmentManager.findFragmentById(jp.co.valmera.appkit.R.id.fragment_layout) as SettingsFragment
        assertNotNull(shown.findPreference<ListPreference>("speech_language"))

        // commit writes synchronously, so the value is stored before the new fragment computes its
        // summary from it.
        PreferenceManager.getDefaultSharedPreferences(settings).edit().putString("speech_language", "en-GB").commit()
        // The key list includes one key with no matching preference, and the known preference is
        // still found.
        val fragment = SettingsFragment.create(listOf("speech_language", "missing"))
        settings.supportFragmentManager.beginTransaction().replace(jp.co.valmera.appkit.R.id.fragment_layout, fragment).commitNow()
        val list = fragment.findPreference<ListPreference>("speech_language")!!
        assertEquals("英語（イギリス）", list.summary)
        // The change listener is called directly with a new value. A value with no entry, such as
        // fr-FR, leaves the summary empty.
        list.onPreferenceChangeListener!!.onPreferenceChange(list, "en-US")
        assertEquals("英語（アメリカ）", list.summary)
        list.onPreferenceChangeListener!!.onPreferenceChange(list, "fr-FR")
        assertEquals("", list.summary)
    }

    @Test
    fun soundSettingsStoreMuteAndVolumes() {
        startIndex()
        val screen = Robolectric.buildActivity(AppkitAudioSettingsActivity::class.java).setup().get()
        val player = screen.findViewById<SeekBar>(jp.co.valmera.appkit.R.id.audioPlayerVolumeSeekBar)!!
        // The player bar starts at 50 on a 0 to 100 scale.
        assertEquals(50, player.progress)
        // Turning the switch off stores mute as true, disables the player bar and dims its label
        // to half alpha.
        screen.findViewById<Switch>(jp.co.valmera.appkit.R.id.soundSwitch)!!.isChecked = false
        assertTrue(AppkitPreferenceService.getBoolean("audio-service-is-mute", false))
        assertFalse(player.isEnabled)
        assertEquals(0.5f, screen.findViewById<TextView>(jp.co.valmera.appkit.R.id.audioPlayerVolumeLabel)!!.alpha)

        val effects = screen.findViewById<SeekBar>(jp.co.valmera.appkit.R.id.soundPoolVolumeSeekBar)!!
        effects.progress = 40
        // onStopTrackingTouch is invoked through the shadow's listener. The stored volume is the
        // progress divided by 100, so 40 becomes 0.4f and 80 becomes 0.8f.
        shadowOf(effects).onSeekBarChangeListener.onStopTrackingTouch(effects)
        player.progress = 80
        shadowOf(player).onSeekBarChangeListener.onStopTrackingTouch(player)
        assertEquals(0.4f, AppkitPreferenceService.getFloat("audio-service-soundpool-volume", 0f))
        assertEquals(0.8f, AppkitAudioVolume.audioPlayerVolume)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun reviewPromptShowsOnlyWhileNoRateIsStored() {
        val activity = startIndex() as AppCompatActivity
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("ConnectionDialogFragment") as ConnectionDialogFragment?
        AppkitReviewService.scheduleReviewPrompt(activity)
        // After an idle of 2900 no dialog is shown yet, and 200 more brings it up. The prompt's
        // delay therefore lies between those two totals.
        idle(2900)
        assertNull(dialog())
        idle(200)
        // While the prompt is up the stored rate is 0 rather than the -1 default, so showing the
        // prompt writes the key.
        assertEquals(0, AppkitPreferenceService.getInt("review_service_rate", -1))
        // The negative button stores a rate of 1 and dismisses the dialog.
        dialog()!!.dialog!!.findViewById<android.view.View>(jp.co.valmera.appkit.R.id.negative_button)!!.performClick()
        idle()
        assertEquals(1, AppkitPreferenceService.getInt("review_service_rate", -1))
        assertNull(dialog())
        // With a rate now stored, a direct requestReview shows nothing.
        AppkitReviewService.requestReview(activity)
        idle()
        assertNull(dialog())
    }
}

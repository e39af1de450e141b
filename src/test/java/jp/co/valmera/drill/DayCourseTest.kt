/*
 * Holds the helpers the day course tests share, plus the tests of the day screens: the index grid
 * of days, the day challenge with its memo pages and example audio, the speaking training and the
 * day result. The helpers act as the host: they advance the main looper, finish WebView loads and
 * answer their script callbacks, and feed recognition results. They also reach into the audio
 * service by reflection to read the player and the sound pool. Most flows start with startIndex,
 * which passes the splash and resets all days; openDay and openTraining then build each next
 * screen from the intent the previous one started. State checked after a screen closes is read
 * back through app.repository or through a fresh DrillDayModel built from storage.
 */
package jp.co.valmera.drill

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.time.Duration
import jp.co.valmera.appkit.ad.activities.AppkitAdSplashActivity
import jp.co.valmera.appkit.ad.dialogs.AnimatedAdDialog
import jp.co.valmera.appkit.audio.AppkitAudioVolume
import jp.co.valmera.appkit.fragments.ConnectionDialogFragment
import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.appkit.services.AppkitReviewService
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.drill.activities.*
import jp.co.valmera.drill.enum_.*
import jp.co.valmera.drill.enum_.DrillEvaluationType.*
import jp.co.valmera.drill.fragments.dialog.DrillDayResultDialogFragment
import jp.co.valmera.drill.models.DrillDayModel
import jp.co.valmera.drill.view.DrillControlButton
import jp.co.valmera.drill.view.DrillMemoView
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSpeechRecognizer

// Helpers shared with DayScoringTest: the host's parts (looper, WebView, recogniser, sound) played by the test.
internal val app get() = RuntimeEnvironment.getApplication() as DrillApplication
/**
 * Advances the main looper's clock by ms and runs whatever falls due; with the default 0, only
 * tasks already due run.
 */
internal fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
/**
 * Polls check up to 200 times, each round advancing the looper by 100 ms and sleeping 20 ms of
 * real time so work on other threads, such as the player's, can move on. That is at most about 20
 * s of looper time, and the result is one last check.
 */
internal fun until(check: () -> Boolean): Boolean {
    repeat(200) { if (check()) return true; idle(100); Thread.sleep(20) }
    return check()
}
/**
 * Reads a private field by reflection; getDeclaredField searches only the object's own class, and
 * a null value throws.
 */
private fun hidden(owner: Any, name: String): Any =
    owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
/**
 * Goes through the audio service's player to its lazy ExoPlayer; reading value creates the player
 * if it does not exist yet.
 */
internal fun player() = (hidden(hidden(app.audioService, "player"), "exoPlayerLazy") as Lazy<*>).value as SimpleExoPlayer
internal fun playingUri() = player().currentMediaItem!!.playbackProperties!!.uri.toString()
internal fun effectPlayed(id: Int) = shadowOf(hidden(hidden(app.audioService, "effectPlayer"), "soundPool") as SoundPool).wasResourcePlayed(id)
/**
 * Sets the stream volume on the AudioManager that AppkitAudioVolume holds; at 0 the listen button
 * asks for the volume to be turned up.
 */
internal fun deviceVolume(v: Int) = shadowOf(hidden(AppkitAudioVolume, "audioManager") as AudioManager).setStreamVolume(v)
/**
 * On a DrillControlButton the click goes to its first child rather than to the button itself, and
 * every tap then idles 600 ms so its effects run.
 */
internal fun tap(v: View) { (if (v is DrillControlButton) v.getChildAt(0) else v).performClick(); idle(600) }
internal fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!
internal fun <T : View> View.view(id: Int): T = findViewById<T>(id)!!
/**
 * nextStartedActivity takes the intent off the queue, so each started activity can be read only
 * once.
 */
internal fun started(from: Activity) = shadowOf(from).nextStartedActivity.component!!.className
internal fun imageId(v: ImageView) = shadowOf(v.drawable).createdFromResId
internal fun color(id: Int) = ResourceUtils.getColor(id)
/**
 * The label of a DrillControlButton is its second child.
 */
internal fun labelColor(b: DrillControlButton) = (b.getChildAt(1) as TextView).currentTextColor
/** The latest dialog is showing the string [id]. */
internal fun dialogShows(id: Int): Boolean {
    val dialog = ShadowDialog.getLatestDialog()
    // Looks for the string anywhere in the text of the dialog's window, so title, message and
    // buttons all count.
    return dialog.isShowing && shadowOf(dialog.window!!.decorView as ViewGroup).innerText().contains(app.getString(id))
}
/**
 * Takes the next started intent, fails unless it targets cls, and builds that activity from the
 * same intent so any extras reach it.
 */
internal fun <T : Activity> next(from: Activity, cls: Class<T>): ActivityController<T> {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(cls.name, intent.component!!.className)
    return Robolectric.buildActivity(cls, intent).setup().also { idle() }
}
/** The page finishes loading; returns the script the screen then runs, and completes it. */
internal fun loadPage(web: WebView): String {
    // Fires onPageFinished with the URL last loaded, as the WebView would after a load.
    shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
    return runScript(web)
}
internal fun runScript(web: WebView): String {
    val js = shadowOf(web).lastEvaluatedJavascript
    // Completes the pending evaluateJavascript with a null result, and the screen's callback runs
    // on the following idle.
    shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(null)
    idle()
    return js
}
/** The app from its launcher splash to the index, with all days reset. */
internal fun startIndex(): DrillIndexActivity {
    val splash = Robolectric.buildActivity(AppkitAdSplashActivity::class.java).setup().get()
    // Two seconds of looper time let the splash move on to the index before its intent is taken.
    idle(2000)
    app.repository.resetAll()
    AppkitReviewService.setReviewRate(-1)
    return next(splash, DrillIndexActivity::class.java).get()
}
/**
 * The day grid is the first child of the index's frame layout.
 */
internal fun grid(index: Activity) = index.view<ViewGroup>(R.id.mainFrameLayout).getChildAt(0) as RecyclerView
internal fun openDay(index: Activity, position: Int): ActivityController<DrillDayChallengeActivity> {
    // Tapping the card at position starts the day challenge, which next then checks and builds.
    grid(index).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    return next(index, DrillDayChallengeActivity::class.java)
}
/** Opens the practice or training of day 1 with the microphone allowed; the question page loads. */
internal fun openTraining(button: Int): DrillDayTrainingActivity {
    // The permission is granted before the day opens, so this training never meets the rationale
    // dialog that the refused case in DayCourseTest shows.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    val challenge = openDay(startIndex(), 0).get()
    tap(challenge.view(button))
    val training = next(challenge, DrillDayTrainingActivity::class.java).get()
    // Completing the question page's load means the first question's script has already run when
    // the caller starts.
    loadPage(training.view(R.id.questionWebView))
    return training
}
/** Taps speak; the recogniser hears [words]; returns the text shown once the answer is scored. */
internal fun answer(training: Activity, words: String): String {
    tap(training.view(R.id.speakControlButton))
    // A single hypothesis is sent as a partial result, and the screen scores it without waiting
    // for final results.
    val bundle = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words)) }
    shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnPartialResults(bundle)
    idle(600)
    return training.view<TextView>(R.id.speechTextView).text.toString()
}
/** Day [n] as a new model reads it from storage. */
internal fun day(n: Int) = DrillDayModel(JSONObject("""{"day":$n,"title":"","lesson_id":"$n"}"""))
/** The result as the training opens it, once the phrases hold their evaluations. */
internal fun openResult() = Robolectric.buildActivity(DrillDayResultActivity::class.java).setup().get().also { idle() }
/**
 * Clicks a button of the latest dialog, which must be an androidx AlertDialog, then idles so its
 * handler runs.
 */
internal fun dialogButton(which: Int) {
    (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
    idle()
}

@RunWith(RobolectricTestRunner::class)
class DayCourseTest {
    @Test
    fun dayGridShowsTheDaysOpensOneAndRefreshesOnReturn() {
        val index = startIndex()
        val grid = grid(index)
        val card = { i: Int -> grid.findViewHolderForAdapterPosition(i)!!.itemView }
        val dayColor = { i: Int -> (card(i).view<TextView>(R.id.dayTextView).background as ColorDrawable).color }
        assertEquals(View.VISIBLE, grid.visibility)
        // Three day cards, three to a row, because the device is not a tablet.
        assertEquals(3, grid.adapter!!.itemCount)
        assertFalse(AppInfo.isTablet())
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("Lesson 2", "お願いをする"), listOf(R.id.dayTextView, R.id.titleTextView).map { card(1).view<TextView>(it).text.toString() })
        // Before anything is done, the first day shows the accent color and the second shows
        // primary.
        assertEquals(listOf(color(R.color.appkit_accent), color(R.color.appkit_primary)), listOf(dayColor(0), dayColor(1)))

        card(1).performClick()
        idle()
        // peek leaves the intent queued; it is handed back as the screen's result further down.
        val intent = shadowOf(index).peekNextStartedActivity()
        assertEquals(DrillDayChallengeActivity::class.java.name, intent.component!!.className)
        // Tapping a card selects its lesson before the challenge starts.
        assertEquals("2", app.repository.challengeLesson.id)

        // Day 1 done elsewhere (as its results store it); the grid shows it when the day screen returns.
        app.repository.findDayById("1")!!.apply { state = DrillStateType.Done; practiceGood = 1; trainingNiceTry = 1; trainingExcellent = 1 }
        // A return from the day screen refreshes the grid: day 1, now Done, turns gray, and day 2
        // takes the accent.
        shadowOf(index).receiveResult(intent, Activity.RESULT_OK, null)
        idle()
        assertEquals(listOf(color(R.color.appkit_gray), color(R.color.appkit_accent)), listOf(dayColor(0), dayColor(1)))
        assertEquals(R.drawable.drill_evaluation_good, imageId(card(0).view(R.id.practiceImageView)))
        // The training counters hold one NiceTry and one Excellent, and the card shows Excellent,
        // the better of the two.
        assertEquals(R.drawable.drill_evaluation_excellent, imageId(card(0).view(R.id.trainingImageView)))

        // Recreated (a rotation): the index builds its one grid again.
        val again = Robolectric.buildActivity(DrillIndexActivity::class.java).setup().recreate().get()
        idle()
        assertEquals(1, again.view<ViewGroup>(R.id.mainFrameLayout).childCount)
    }

    @Test
    fun dayChallengeFillsItsMemosPlaysTheExampleAndOpensTheTrainings() {
        val controller = openDay(startIndex(), 0)
        val challenge = controller.get()
        val lesson = app.repository.challengeLesson
        val buttons = challenge.view<View>(R.id.buttonsLinearLayout)
        val memo = { id: Int -> challenge.view<DrillMemoView>(id).getChildAt(1) as WebView }
        assertEquals(lesson.title, challenge.title)
        // The point text goes through JSONObject.quote, so quotes and line breaks reach the page
        // escaped.
        assertEquals("setPoint(${JSONObject.quote(lesson.point)})", loadPage(memo(R.id.pointMemoView)))
        // The buttons stay hidden until the example page has loaded.
        assertNotEquals(View.VISIBLE, buttons.visibility)
        assertEquals("setExample(\"Hi, I'm Ken.\",\"Nice to meet you.\",\"Where are you from?\")", loadPage(memo(R.id.exampleMemoView)))
        assertEquals(View.VISIBLE, buttons.visibility)

        deviceVolume(0)
        tap(challenge.view(R.id.listenControlButton))
        // At volume 0, listen shows a dialog instead of playing.
        assertTrue(dialogShows(R.string.appkit_please_turn_volume_up))
        ShadowDialog.getLatestDialog().dismiss()
        // Away (a training) and back: listen still plays this lesson's example to its end.
        deviceVolume(5)
        controller.pause().resume()
        tap(challenge.view(R.id.listenControlButton))
        // Reaching ENDED shows the example played through to its end from this lesson's file.
        assertTrue(until { player().playbackState == Player.STATE_ENDED })
        assertEquals("assets:///data_sounds/drill_sound_example_1.m4a", playingUri())

        val practice = challenge.view<DrillControlButton>(R.id.practiceControlButton)
        val training = challenge.view<DrillControlButton>(R.id.trainingControlButton)
        // Before any result, the practice label is in the accent color.
        assertEquals(color(R.color.appkit_accent), labelColor(practice))
        app.repository.findDayById("1")!!.practiceExcellent = 1
        controller.pause().resume()
        // Once practiceExcellent is set and the screen resumes, practice turns primary and
        // training takes the accent, so the labels are recomputed on resume.
        assertEquals(listOf(color(R.color.appkit_primary), color(R.color.appkit_accent)), listOf(labelColor(practice), labelColor(training)))
        for ((button, type) in listOf(practice to DrillLearnType.Practicing, training to DrillLearnType.Training)) {
            tap(button)
            // Each button sets the lesson's learn type before the same training screen starts.
            assertEquals(type, lesson.learnType)
            assertEquals(DrillDayTrainingActivity::class.java.name, started(challenge))
        }
    }

    @Test
    fun speakingTrainingAsksForTheMicrophoneThenScoresEachQuestionInTurn() {
        // Refused: the rationale, the request, then the prompt that leaves.
        val challenge = openDay(startIndex(), 0).get()
        tap(challenge.view(R.id.practiceControlButton))
        // The microphone is not granted in this part.
        val refused = next(challenge, DrillDayTrainingActivity::class.java).get()
        val page = refused.view<WebView>(R.id.questionWebView)
        // Only the load is finished here, and the rationale dialog shows at once.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        assertTrue(dialogShows(R.string.appkit_record_audio_permission_required))
        // Declining the rationale still leads to the system request for RECORD_AUDIO.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        val request = shadowOf(refused).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        // A denial brings a second prompt, and declining that one finishes the screen.
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(dialogShows(R.string.appkit_record_audio_permission_please))
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(refused.isFinishing)

        // Allowed: each practice question in turn.
        val training = openTraining(R.id.practiceControlButton)
        val web = training.view<WebView>(R.id.questionWebView)
        val questions = app.repository.challengeLesson.currentQuestions
        // openTraining has already completed the first question's script, so only the later
        // questions are checked for setQuestion with the quoted English and Japanese.
        questions.forEachIndexed { k, q ->
            if (k > 0) assertEquals("setQuestion(${JSONObject.quote(q.en)},${JSONObject.quote(q.jp)})", runScript(web))
            // Progress counts from 1 out of the four questions.
            assertEquals("${k + 1} / 4", training.view<TextView>(R.id.progressTextView).text.toString())
            assertEquals("assets:///data_sounds/drill_sound_question_${q.id}.m4a", playingUri())
            // Each question's sound is loaded and set to play without a tap.
            assertTrue(player().playWhenReady)
            assertEquals(View.VISIBLE, training.view<View>(R.id.buttonsLinearLayout).visibility)
            // The first question also tries a failed attempt: listening in US English hides the
            // buttons, and a no-match error brings them back.
            if (k == 0) {
                tap(training.view(R.id.speakControlButton))
                assertEquals("en-US", shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).lastRecognizerIntent.getStringExtra("android.speech.extra.LANGUAGE"))
                assertEquals(View.GONE, training.view<View>(R.id.buttonsLinearLayout).visibility)
                shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
                idle(600)
                assertEquals(View.VISIBLE, training.view<View>(R.id.buttonsLinearLayout).visibility)
            }
            // The English with its bold tags removed is an exact answer, so it grades Excellent
            // and plays the excellent effect.
            val plain = q.en.replace(Regex("</?b>"), "")
            assertEquals(plain, answer(training, plain))
            assertEquals(R.drawable.drill_evaluation_excellent, imageId(training.view(R.id.evaluationImageView)))
            assertTrue(effectPlayed(R.raw.drill_sound_excellent))
            assertEquals(Excellent, q.evaluation)
            idle(1000)
            tap(training.view(R.id.nextControlButton))
        }
        // Next after the fourth question starts the result screen and finishes the training.
        assertEquals(DrillDayResultActivity::class.java.name, started(training))
        assertTrue(training.isFinishing)
    }

    @Test
    fun dayResultGradesTheDayStoresItAndLeadsOn() {
        val challenge = openDay(startIndex(), 0).get()
        tap(challenge.view(R.id.practiceControlButton))
        val lesson = app.repository.challengeLesson
        // All four practice questions are set to Excellent directly rather than spoken.
        lesson.currentQuestions.forEach { it.updateEvaluation(Excellent) }
        val result = openResult()
        // Gives the animated result dialog time to appear.
        idle(1500)
        assertEquals("あいさつと自己紹介 初級", result.title)
        val fragments = result.supportFragmentManager.fragments
        // A connection dialog is also among the fragments.
        assertTrue(fragments.any { it is ConnectionDialogFragment })
        val dialog = fragments.filterIsInstance<DrillDayResultDialogFragment>().single() as AnimatedAdDialog
        assertEquals(R.drawable.drill_evaluation_excellent, imageId(dialog.adView!!.view(R.id.resultImageView)))
        assertTrue(effectPlayed(R.raw.drill_sound_result_excellent))
        // A model read fresh from storage shows day 1 Done with one practice Excellent, so the
        // result is saved as soon as it opens.
        assertEquals(listOf(DrillStateType.Done, 1), day(1).run { listOf(state, practiceExcellent) })

        val list = result.view<RecyclerView>(R.id.result_RecyclerView)
        assertEquals(4, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(R.drawable.drill_evaluation_excellent, imageId(row.view(R.id.evaluationImageView)))
        deviceVolume(5)
        tap(row.view(R.id.listenControlButton))
        // The row at position 1 plays the sound of question 2.
        assertEquals("assets:///data_sounds/drill_sound_question_2.m4a", playingUri())
        assertTrue(until { player().playbackState == Player.STATE_ENDED })

        // After the practice, next leads to the training; after the training, to the next day.
        tap(result.view(R.id.nextControlButton))
        // After the practice, next switches the learn type to Training and clears the question
        // evaluations.
        assertEquals(DrillLearnType.Training, lesson.learnType)
        assertEquals(DrillEvaluationType.None, lesson.currentQuestions[0].evaluation)
        assertEquals(DrillDayTrainingActivity::class.java.name, started(result))
        assertTrue(result.isFinishing)
        lesson.currentQuestions.forEach { it.updateEvaluation(Good) }
        // The training is graded all Good, and this result is counted once.
        val controller = Robolectric.buildActivity(DrillDayResultActivity::class.java).setup()
        idle()
        // Recreated (a rotation): the result is not counted again.
        val trained = controller.recreate().get()
        idle()
        // trainingGood is still 1 after the recreation.
        assertEquals(1, app.repository.findDayById("1")!!.trainingGood)
        tap(trained.view(R.id.nextControlButton))
        val intent = shadowOf(trained).nextStartedActivity
        assertEquals(DrillDayChallengeActivity::class.java.name, intent.component!!.className)
        // The next day's screen starts with FLAG_ACTIVITY_CLEAR_TOP, with lesson 2 selected.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals("2", app.repository.challengeLesson.id)
    }
}

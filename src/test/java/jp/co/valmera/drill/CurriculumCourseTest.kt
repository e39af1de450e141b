package jp.co.valmera.drill

import android.Manifest
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.ListView
import jp.co.valmera.drill.adapters.DrillLessonAdapter
import org.robolectric.android.controller.ServiceController
import android.media.session.MediaController
import android.os.Process
import java.lang.reflect.Proxy
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import android.media.session.MediaSessionManager
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.app.NotificationManager
import android.content.ComponentName
import androidx.media.MediaBrowserServiceCompat
import jp.co.valmera.appkit.music.services.AppkitMusicBrowserService
import android.app.Activity
import android.os.Bundle
import android.speech.SpeechRecognizer
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSpeechRecognizer
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.view.KeyEvent
import jp.co.valmera.drill.activities.DrillCurriculumPhraseListActivity
import jp.co.valmera.drill.activities.DrillCurriculumQuizActivity
import jp.co.valmera.drill.enum_.DrillStateType
import jp.co.valmera.drill.view.DrillGoalView
import org.junit.Assert.assertTrue
import android.widget.ImageView
import jp.co.valmera.drill.enum_.DrillAnswerType.Correct
import jp.co.valmera.drill.enum_.DrillAnswerType.Incorrect
import jp.co.valmera.drill.enum_.DrillEvaluationType
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import jp.co.valmera.appkit.ad.activities.AppkitAdSplashActivity
import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.appkit.services.JsonAssetReader
import jp.co.valmera.drill.activities.DrillCurriculumPackageActivity
import jp.co.valmera.drill.activities.DrillIndexActivity
import jp.co.valmera.drill.enum_.DrillType
import jp.co.valmera.drill.fragments.SceneSelectFragment.SceneCardView
import jp.co.valmera.drill.models.DrillCurriculumModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

val app get() = RuntimeEnvironment.getApplication() as DrillApplication

fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Idles the main looper in small real-time steps (ExoPlayer plays on its own thread) until [done]. */
fun idleUntil(maxMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + maxMs
    while (!done() && System.currentTimeMillis() < end) { idle(100); Thread.sleep(20) }
    if (!done()) throw AssertionError("condition not reached in $maxMs ms")
}

fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)) else listOf()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else listOf())

fun Activity.texts() = window.decorView.all(TextView::class.java).filter { it.isShown }.map { it.text.toString() }

/** The app's own start (application, splash, index intent), on an index of type "curriculum". */
fun startIndex(): ActivityController<DrillIndexActivity> {
    AppkitPreferenceService.getPreferences().edit().clear().commit()
    val splash = Robolectric.buildActivity(AppkitAdSplashActivity::class.java).setup()
    idle(2000)
    val next = shadowOf(splash.get()).nextStartedActivity
    app.repository.progress.type = DrillType.Curriculum
    JsonAssetReader.getObjectList(JsonAssetReader.loadJson("data/drill_index"), "curriculum")
        .mapTo(app.repository.progress.sections) { DrillCurriculumModel(it) }
    return Robolectric.buildActivity(DrillIndexActivity::class.java, next).setup().also { idle() }
}

/** Through the index: the first scene, its first level, then the quiz board the app opens. */
fun openBoard(): ActivityController<DrillCurriculumPackageActivity> {
    val index = startIndex().get()
    index.window.decorView.all(SceneCardView::class.java)[0].performClick()
    idle(500)
    index.window.decorView.all(SceneCardView::class.java).first { it.levelModel != null }.performClick()
    idle(500)
    return Robolectric.buildActivity(DrillCurriculumPackageActivity::class.java, index.nextStarted<DrillCurriculumPackageActivity>()).setup()
}

fun dialogTexts(activity: FragmentActivity, tag: String = "MessageDialogFragment") = idle().let { _ ->
    (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView.all(TextView::class.java).map { it.text.toString() } }

fun clickDialog(activity: FragmentActivity, text: String, tag: String = "MessageDialogFragment") {
    idle()
    (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
        .all(TextView::class.java).first { it.text == text }.performClick()
    idle()
}

/** The quiz the board starts on its first quiz, with RECORD_AUDIO granted by the host. */
fun openQuiz(): Pair<DrillCurriculumPackageActivity, DrillCurriculumQuizActivity> {
    val board = openBoard().get()
    idleUntil { board.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null }
    clickDialog(board, "スタート")
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    return board to Robolectric.buildActivity(DrillCurriculumQuizActivity::class.java, shadowOf(board).peekNextStartedActivity()).setup().get()
}

private var heard: Intent? = null

/** Waits until the quiz listens again (after its question and answer sounds), then plays the recogniser. */
fun listening(): ShadowSpeechRecognizer {
    var shadow: ShadowSpeechRecognizer? = null
    idleUntil {
        shadow = ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { Shadow.extract<ShadowSpeechRecognizer>(it) }
        shadow?.lastRecognizerIntent.let { it != null && it !== heard }
    }
    heard = shadow!!.lastRecognizerIntent
    return shadow!!
}

fun ShadowSpeechRecognizer.say(text: String) = triggerOnPartialResults(Bundle().apply {
    putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text))
})

inline fun <reified A : Activity> Activity.nextStarted(): Intent =
    shadowOf(this).nextStartedActivity.also { assertEquals(A::class.java.name, it.component!!.className) }

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealMediaController::class])
class CurriculumCourseTest {

    private fun cards(index: Activity) = index.window.decorView.all(SceneCardView::class.java).filter { it.isShown }

    @Test
    fun sceneAndLevelChoiceOpensTheQuizBoardAndReopensIt() {
        val index = startIndex().get()
        val scenes = cards(index)
        assertEquals(listOf("日常会話", "旅行", "ビジネス"), scenes.map { it.curriculumModel!!.title })
        assertNotNull(index.texts().firstOrNull { it == "空港やホテルで困らない英語を練習しよう。" })
        scenes[1].performClick()
        idle(500)
        val levels = cards(index).filter { it.levelModel != null }
        assertEquals(listOf("初級", "中級"), levels.map { it.levelModel!!.title })
        assertEquals("2", DrillCurriculumModel.challengingId)
        val toolbar = index.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!
        assertEquals(jp.co.valmera.appkit.R.drawable.ic_round_arrow_back_24, shadowOf(toolbar.navigationIcon).createdFromResId)
        levels[1].performClick()
        idle(500)
        val board = index.nextStarted<DrillCurriculumPackageActivity>()
        assertEquals("5", DrillCurriculumModel.Level.challengingId)
        assertEquals("5", app.repository.challengePackage.id)

        // returning refreshes the checks: the travel course is done now
        app.repository.progress.sections[1].completeAll()
        shadowOf(index).receiveResult(board, Activity.RESULT_OK, null)
        idle(500)
        val check = cards(index).first { it.curriculumModel?.id == "2" }.findViewById<View>(3)!!
        assertEquals(View.VISIBLE, check.visibility)

        // at the next start the level chosen earlier reopens at once
        val again = Robolectric.buildActivity(DrillIndexActivity::class.java).setup().get()
        again.nextStarted<DrillCurriculumPackageActivity>()
    }

    @Test
    fun quizBoardUnlocksTheFirstQuizAndAnswersTaps() {
        val controller = openBoard()
        val board = controller.get()
        idleUntil { board.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null }
        val quizzes = app.repository.challengePackage.quizzes
        assertEquals(listOf(DrillStateType.Yet, DrillStateType.Lock), quizzes.map { it.state }.distinct())
        assertEquals(View.GONE, board.findViewById<View>(R.id.lock_View)!!.visibility)
        assertEquals(listOf("フレーズを覚えよう", "おはようございます。", "よく眠れましたか？", "今日はいい天気ですね。", "行ってきます。", "キャンセル", "スタート"), dialogTexts(board))
        assertEquals(R.drawable.drill_background_everyday, shadowOf(board.findViewById<View>(R.id.scrollView)!!.background).createdFromResId)
        val (left, right) = listOf(R.id.left_LinearLayout, R.id.right_LinearLayout).map { board.findViewById<View>(it)!!.all(DrillGoalView::class.java) }
        assertEquals(listOf("4", "2"), left.map { it.model!!.id })
        assertEquals(listOf(null, "3", "1"), right.map { it.model?.id })
        clickDialog(board, "キャンセル")

        left[1].all(ImageButton::class.java)[0].performClick()
        assertEquals("まえのマスをクリアしよう！", dialogTexts(board)[0])
        clickDialog(board, "閉じる")
        right[0].all(ImageButton::class.java)[0].performClick()
        assertEquals("あと4マス進めばゴールだよ！", dialogTexts(board)[0])
        clickDialog(board, "閉じる")
        right[2].all(ImageButton::class.java)[0].performClick()
        clickDialog(board, "スタート")
        board.nextStarted<DrillCurriculumQuizActivity>()
        assertEquals(quizzes[0], app.repository.challengePackage.currentQuiz)

        board.findViewById<View>(R.id.phrase_Button)!!.performClick()
        board.nextStarted<DrillCurriculumPhraseListActivity>()
        board.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals("コースを変更しますか？", dialogTexts(board)[0])
        clickDialog(board, "はい")
        assertTrue(board.isFinishing)

        // all done: the goal plays the all-done effect, and "course" leaves at once
        app.repository.challengePackage.completeAll()
        val done = Robolectric.buildActivity(DrillCurriculumPackageActivity::class.java).setup().get()
        val pieces = mutableListOf<View>()
        done.findViewById<ViewGroup>(R.id.effect_FrameLayout)!!.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { pieces.add(child) }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        done.findViewById<View>(R.id.right_LinearLayout)!!.all(ImageButton::class.java)[0].performClick()
        idle(1500)
        assertEquals(120, pieces.size)
        done.findViewById<View>(R.id.course_Button)!!.performClick()
        assertTrue(done.isFinishing)
    }

    @Test
    fun speakingQuizScoresEachAnswerAndReturnsToTheBoard() {
        val (board, quiz) = openQuiz()
        val questions = app.repository.challengePackage.quizzes[0].questions
        val text = quiz.findViewById<TextView>(R.id.question_TextView)!!
        val operation = quiz.findViewById<View>(R.id.operationConstraintLayout)!!
        for (q in questions.take(3)) {
            listening().say(q.answer.lowercase())
            assertEquals("${q.question}\n${q.answer}", text.text.toString())
        }
        listening().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idleUntil { operation.visibility == View.VISIBLE }
        quiz.findViewById<View>(R.id.again_Button)!!.performClick()
        listening().say("banana")
        idleUntil { operation.visibility == View.VISIBLE }
        quiz.findViewById<View>(R.id.next_Button)!!.performClick()
        idle()
        assertEquals(listOf(Correct, Correct, Correct, Incorrect), questions.map { it.answerType })
        assertEquals(listOf(DrillStateType.Done, DrillStateType.Yet, DrillStateType.Lock, DrillStateType.Lock), app.repository.challengePackage.quizzes.map { it.state })
        val result = quiz.supportFragmentManager.findFragmentByTag("DrillCurriculumResultDialogFragment") as DialogFragment
        val evaluation = result.dialog!!.findViewById<ImageView>(R.id.evaluationImageView)!!
        assertEquals(DrillEvaluationType.Excellent.imageId3, shadowOf(evaluation.drawable).createdFromResId)
        result.dialog!!.findViewById<View>(R.id.next_Button)!!.performClick()
        assertTrue(quiz.isFinishing)

        // back on the board the cursor travels from the finished quiz to the opened one
        shadowOf(board).receiveResult(board.nextStarted<DrillCurriculumQuizActivity>(), Activity.RESULT_CANCELED, null)
        idleUntil { board.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null }
        assertEquals("ありがとうございます。", dialogTexts(board)[1])
        assertEquals("", DrillCurriculumPackageActivity.DONE_ID + DrillCurriculumPackageActivity.UNLOCK_ID)
    }

    @Test
    fun phrasePlayerPlaysTheDoneQuizzesThroughItsBrowserService() {
        MediaSessionHost.install()
        val board = openBoard().get()
        idleUntil { board.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null }
        app.repository.challengePackage.quizzes[0].complete()
        board.findViewById<View>(R.id.phrase_Button)!!.performClick()
        lateinit var browser: ServiceController<AppkitMusicBrowserService>
        // the host's bindService: the service is created when the list binds to it
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppkitMusicBrowserService::class.java), object : Binder() {
            override fun queryLocalInterface(descriptor: String): IInterface? {
                browser = Robolectric.buildService(AppkitMusicBrowserService::class.java).create()
                return browser.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))!!.queryLocalInterface(descriptor)
            }
        })
        val controller = Robolectric.buildActivity(DrillCurriculumPhraseListActivity::class.java, board.nextStarted<DrillCurriculumPhraseListActivity>()).setup()
        val listView = controller.get().findViewById<ListView>(R.id.listView)!!
        val adapter = listView.adapter as DrillLessonAdapter
        val rows = (0 until adapter.count).map { (adapter.getView(it, null, listView) as TextView).text.toString() }
        assertEquals(listOf("朝のあいさつ", "おはようございます。\nGood morning."), rows.take(2))
        assertEquals("ありがとうございます。", rows[6])

        val session = { browser.get().session.controller }
        val played = mutableListOf<String>()
        idleUntil(20_000) {
            session().metadata?.description?.mediaId?.let { if (played.lastOrNull() != it) played.add(it) }
            played.size == 3 && session().playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        }
        assertEquals(listOf("drill_question_1001", "drill_answer_1001", "drill_question_1002"), played)
        assertEquals(2, adapter.selectedPosition)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1, notifications.size())

        adapter.getView(4, null, listView).performClick()
        idleUntil { session().metadata?.description?.mediaId == "drill_question_1004" && adapter.selectedPosition == 4 }
        controller.get().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.pause_Item, 0)
        idleUntil { session().playbackState?.state == PlaybackStateCompat.STATE_PAUSED }
        controller.pause().stop().destroy()
        idle()
        assertEquals(0, notifications.size())
        assertTrue(shadowOf(browser.get()).isStoppedBySelf)
        browser.destroy()
    }
}

/**
 * The host's media session service, which Robolectric leaves as an empty proxy: the controllers'
 * transport controls reach the session's callback, and the session's metadata and playback state
 * reach the controllers' callbacks. RealMediaController lets MediaController run its own code.
 */
object MediaSessionHost {
    private fun type(name: String) = Class.forName("android.media.session.$name")

    private fun proxy(name: String, answer: (String, List<Any?>) -> Any?): Any {
        val binder = Binder()
        lateinit var self: Any
        self = Proxy.newProxyInstance(type(name).classLoader, arrayOf(type(name))) { _, m, a ->
            val args = a?.toList() ?: listOf()
            when (m.name) {
                "asBinder" -> binder
                "hashCode" -> System.identityHashCode(self)
                "equals" -> self === args[0]
                "toString" -> name
                else -> answer(m.name, args).takeIf { m.returnType != Void.TYPE && it != Unit }
                    ?: mapOf(java.lang.Boolean.TYPE to false, Integer.TYPE to 0, java.lang.Long.TYPE to 0L, java.lang.Float.TYPE to 0f, IBinder::class.java to Binder())[m.returnType]
            }
        }
        return self
    }

    private fun call(target: Any, name: String, args: List<Any?>) =
        target.javaClass.methods.first { it.name == name && it.parameterCount == args.size }.invoke(target, *args.toTypedArray())

    fun install() {
        val manager = proxy("ISessionManager") { name, args ->
            if (name != "createSession") return@proxy null
            val callback = args[1]!!
            val listeners = mutableListOf<Any>()
            var metadata: Any? = null
            var state: Any? = null
            val controller = proxy("ISessionController") { command, params ->
                when (command) {
                    "registerCallback" -> listeners.add(params[1]!!)
                    "getPackageName" -> app.packageName
                    "getMetadata" -> metadata
                    "getPlaybackState" -> state
                    else -> callback.javaClass.methods.firstOrNull { it.name == "on" + command.replaceFirstChar { c -> c.uppercase() } && it.parameterCount == params.size + 2 }
                        ?.invoke(callback, params[0], Process.myPid(), Process.myUid(), *params.drop(1).toTypedArray())
                }
            }
            proxy("ISession") { change, values ->
                when (change) {
                    "getController" -> controller
                    "setMetadata" -> { metadata = values[0]; listeners.forEach { call(it, "onMetadataChanged", listOf(metadata)) } }
                    "setPlaybackState" -> { state = values[0]; listeners.forEach { call(it, "onPlaybackStateChanged", listOf(state)) } }
                    else -> null
                }
            }
        }
        // the application's manager is already built on Robolectric's empty proxy
        MediaSessionManager::class.java.getDeclaredField("mService").apply { isAccessible = true }
            .set(app.getSystemService(MediaSessionManager::class.java), manager)
    }
}

@Implements(MediaController::class)
class RealMediaController

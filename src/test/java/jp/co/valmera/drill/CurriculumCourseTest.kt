/*
 * Walks the curriculum course in Robolectric through four flows: scene and level choice, the quiz
 * board, a speaking quiz and the phrase player. Each test enters through startCurriculumIndex or
 * openBoard, which replay the splash and the index. Tests write to app.repository directly to set
 * progress, such as completing a section, a quiz or the whole package. They then read it back to
 * see what the screens stored. RealMediaController is registered as a shadow so that the phrase
 * player's MediaController talks to the fake session service that MediaSessionHost installs.
 */
package jp.co.valmera.drill

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IInterface
import android.speech.SpeechRecognizer
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.media.MediaBrowserServiceCompat
import jp.co.valmera.appkit.music.services.AppkitMusicBrowserService
import jp.co.valmera.drill.activities.DrillCurriculumPackageActivity
import jp.co.valmera.drill.activities.DrillCurriculumPhraseListActivity
import jp.co.valmera.drill.activities.DrillCurriculumQuizActivity
import jp.co.valmera.drill.activities.DrillIndexActivity
import jp.co.valmera.drill.adapters.DrillLessonAdapter
import jp.co.valmera.drill.enum_.DrillAnswerType.Correct
import jp.co.valmera.drill.enum_.DrillAnswerType.Incorrect
import jp.co.valmera.drill.enum_.DrillEvaluationType
import jp.co.valmera.drill.enum_.DrillStateType.Done
import jp.co.valmera.drill.enum_.DrillStateType.Lock
import jp.co.valmera.drill.enum_.DrillStateType.Yet
import jp.co.valmera.drill.models.DrillCurriculumModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** One test per job of the curriculum course, each from the app's own start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealMediaController::class])
class CurriculumCourseTest {

    @Test
    fun sceneAndLevelChoiceOpensTheBoardAndReopensIt() {
        // Three scene cards are shown. Tapping the second one shows its two levels on the same
        // index.
        val index = startCurriculumIndex()
        assertEquals(listOf("日常会話", "旅行", "ビジネス"), index.cards().map { it.curriculumModel!!.title })
        index.cards()[1].performClick()
        idle(500)
        val levels = index.cards().filter { it.levelModel != null }
        assertEquals(listOf("空港と機内の表現", "ホテルと観光の表現"), levels.map { it.levelModel!!.summary })
        // While levels are shown, the toolbar's navigation icon is the back arrow, checked by the
        // drawable's resource id.
        val back = index.findViewById<Toolbar>(R.id.toolbar)!!.navigationIcon
        assertEquals(jp.co.valmera.appkit.R.drawable.ic_round_arrow_back_24, shadowOf(back).createdFromResId)
        levels[1].performClick()
        idle(500)
        val board = index.nextStarted<DrillCurriculumPackageActivity>()
        // Choosing the second level of scene 2 records scene id 2 and level id 5 as the
        // challenging ones, and the repository's package takes id 5.
        assertEquals(listOf("2", "5", "5"), listOf(DrillCurriculumModel.challengingId, DrillCurriculumModel.Level.challengingId, app.repository.challengePackage.id))

        // The section is completed, and RESULT_OK is then returned from the board. Scene 2's card
        // must show its child with id 3.
        app.repository.progress.sections[1].completeAll()
        shadowOf(index).receiveResult(board, Activity.RESULT_OK, null)
        idle(500)
        assertEquals(View.VISIBLE, index.cards().first { it.curriculumModel?.id == "2" }.findViewById<View>(3)!!.visibility)
        // A new index started without an intent reopens the recorded challenging level by
        // launching the board straight away.
        val reopened = Robolectric.buildActivity(DrillIndexActivity::class.java).setup()
        reopened.get().nextStarted<DrillCurriculumPackageActivity>()
        // Recreated (a rotation): the scenes are built once more and the level is not opened again.
        reopened.recreate()
        idle(500)
        // No second launch may follow the recreation.
        assertNull(shadowOf(reopened.get()).nextStartedActivity)
        assertEquals(3, reopened.get().cards().size)
    }

    @Test
    fun quizBoardUnlocksTheFirstQuizAndAnswersItsButtons() {
        val board = openBoard()
        val quizzes = app.repository.challengePackage.quizzes
        // Only the first of the four quizzes starts as Yet, and the other three are Lock.
        assertEquals(listOf(Yet, Lock, Lock, Lock), quizzes.map { it.state })
        // The opening dialog lists a title, the first quiz's four phrases, and then the cancel and
        // start buttons.
        assertEquals(listOf("フレーズを覚えよう", "おはようございます。", "よく眠れましたか？", "今日はいい天気ですね。", "行ってきます。", "キャンセル", "スタート"), board.dialogTexts())
        assertEquals(R.drawable.drill_background_everyday, shadowOf(board.findViewById<View>(R.id.scrollView)!!.background).createdFromResId)
        val columns = listOf(R.id.left_LinearLayout, R.id.right_LinearLayout).map { id -> board.findViewById<View>(id)!!.all(jp.co.valmera.drill.view.DrillGoalView::class.java).map { it.model?.id } }
        // Quiz views are read per column in view-tree order. The view with no model sits in the
        // right column above quizzes 3 and 1.
        assertEquals(listOf(listOf("4", "2"), listOf(null, "3", "1")), columns)
        board.click("キャンセル")
        // A tap on locked quiz 2 answers with a message instead of starting it, and the no-model
        // view answers with a remaining-count message.
        board.quizView("2").tap()
        assertEquals("まえのマスをクリアしよう！", board.dialogTexts()[0])
        board.click("閉じる")
        board.quizView(null).tap()
        assertEquals("あと4マス進めばゴールだよ！", board.dialogTexts()[0])
        board.click("閉じる")
        // Quiz 1 is the unlocked one, so its start button launches the quiz activity.
        board.quizView("1").tap()
        board.click("スタート")
        board.nextStarted<DrillCurriculumQuizActivity>()
        // The phrase button and the toolbar's list item both open the phrase list.
        board.findViewById<View>(R.id.phrase_Button)!!.performClick()
        board.nextStarted<DrillCurriculumPhraseListActivity>()
        board.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.list_Item, 0)
        board.nextStarted<DrillCurriculumPhraseListActivity>()
        // Back is delivered through onKeyUp and asks for confirmation of a course change.
        // Answering no keeps the board. The menu's course item then asks again, and only yes
        // finishes it.
        board.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertEquals("コースを変更しますか？", board.dialogTexts()[0])
        board.click("いいえ")
        board.findViewById<Toolbar>(R.id.toolbar)!!.all(ImageButton::class.java)[0].performClick()
        board.click("コース選択", "AppkitMenuDialogFragment")
        assertFalse(board.isFinishing)
        board.click("はい")
        assertTrue(board.isFinishing)

        // With the whole package complete, a freshly built board is used for the finished state.
        app.repository.challengePackage.completeAll()
        val controller = Robolectric.buildActivity(DrillCurriculumPackageActivity::class.java).setup()
        controller.get().findViewById<Toolbar>(R.id.toolbar)!!.all(ImageButton::class.java)[0].performClick()
        idle()
        // Recreated (a rotation): the menu, whose items are not restored, closes.
        val done = controller.recreate().get()
        idle()
        assertNull(done.supportFragmentManager.findFragmentByTag("AppkitMenuDialogFragment"))
        // confetti() must run before the tap so that its hierarchy listener sees every piece
        // added. After 1500 of idle, 120 pieces have been added.
        val confetti = done.confetti()
        done.quizView(null).tap()
        idle(1500)
        assertEquals(120, confetti.size)
        done.findViewById<View>(R.id.course_Button)!!.performClick()
        assertTrue(done.isFinishing)
    }

    @Test
    fun speakingQuizScoresEachAnswerAndTheBoardOpensTheNextQuiz() {
        val board = openBoard()
        // openQuiz grants RECORD_AUDIO and builds the quiz from the board's queued launch.
        val quiz = openQuiz(board)
        val questions = app.repository.challengePackage.quizzes[0].questions
        val operation = quiz.findViewById<View>(R.id.operationConstraintLayout)!!
        // The first three answers are spoken in lowercase and still count as Correct. After each
        // answer, the question view shows the question and the answer on two lines.
        for (q in questions.take(3)) {
            listening().say(q.answer.lowercase())
            assertEquals("${q.question}\n${q.answer}", quiz.findViewById<TextView>(R.id.question_TextView)!!.text.toString())
        }
        // The fourth question first gets a no-match error, which shows the operation panel. Again
        // restarts listening, a wrong word brings the panel back, and next ends the quiz.
        listening().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH)
        idleUntil { operation.isShown }
        quiz.findViewById<View>(R.id.again_Button)!!.performClick()
        listening().say("banana")
        idleUntil { operation.isShown }
        quiz.findViewById<View>(R.id.next_Button)!!.performClick()
        // Three correct answers out of four still rate Excellent. This completes quiz 1 and
        // unlocks quiz 2, while the level stays incomplete.
        assertEquals(listOf(Correct, Correct, Correct, Incorrect), questions.map { it.answerType })
        assertEquals(listOf(Done, Yet, Lock, Lock), app.repository.challengePackage.quizzes.map { it.state })
        assertFalse(app.repository.findActiveLevel()!!.isCompleted)
        val result = quiz.dialog("DrillCurriculumResultDialogFragment")
        assertEquals(DrillEvaluationType.Excellent.resultImageId, shadowOf(result.findViewById<ImageView>(R.id.evaluationImageView)!!.drawable).createdFromResId)
        result.findViewById<View>(R.id.next_Button)!!.performClick()
        assertTrue(quiz.isFinishing)

        // openQuiz only peeked, so nextStarted here consumes the quiz launch. A canceled result
        // still makes the board show a dialog, whose second text is checked.
        shadowOf(board).receiveResult(board.nextStarted<DrillCurriculumQuizActivity>(), Activity.RESULT_CANCELED, null)
        board.waitForDialog()
        assertEquals("ありがとうございます。", board.dialogTexts()[1])
    }

    @Test
    fun phrasePlayerPlaysTheDoneQuizzesThroughItsBrowserService() {
        // The fake session service must be in place before the list and the browser service create
        // their media session.
        MediaSessionHost.install()
        val board = openBoard()
        // Quiz 1 is marked complete before the phrase list opens.
        app.repository.challengePackage.quizzes[0].complete()
        board.findViewById<View>(R.id.phrase_Button)!!.performClick()
        lateinit var browser: ServiceController<AppkitMusicBrowserService>
        // The host's bindService: the service is created when the list binds to it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppkitMusicBrowserService::class.java), object : Binder() {
            // The bound client asks for its interface here, so the browser service is built lazily
            // at that point and its real binder answers. browser is assigned only by this call.
            override fun queryLocalInterface(descriptor: String): IInterface? {
                browser = Robolectric.buildService(AppkitMusicBrowserService::class.java).create()
                return browser.get().onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))!!.queryLocalInterface(descriptor)
            }
        })
        val list = Robolectric.buildActivity(DrillCurriculumPhraseListActivity::class.java, board.nextStarted<DrillCurriculumPhraseListActivity>()).setup()
        val listView = list.get().findViewById<ListView>(R.id.listView)!!
        val adapter = listView.adapter as DrillLessonAdapter
        val rows = (0 until adapter.count).map { (adapter.getView(it, null, listView) as TextView).text.toString() }
        // Row 0 is a heading. Phrase rows hold the question and the answer on two lines.
        assertEquals(listOf("朝のあいさつ", "おはようございます。\nGood morning."), rows.take(2))
        assertEquals("ありがとうございます。", rows[6])

        // This is a lambda because browser is set only once the list has bound.
        val session = { browser.get().session.controller }
        val played = mutableListOf<String>()
        // Playback runs off the main thread, so media ids are polled and each change is recorded
        // once. Question 1001, answer 1001 and then question 1002 must play, with row 2 selected.
        idleUntil {
            session().metadata?.description?.mediaId?.let { if (played.lastOrNull() != it) played.add(it) }
            played.size == 3 && session().playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        }
        assertEquals(listOf("drill_question_1001", "drill_answer_1001", "drill_question_1002"), played)
        assertEquals(2, adapter.selectedPosition)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Exactly one notification exists while playback runs.
        assertEquals(1, notifications.size())

        // Clicking row 4 moves playback to question 1004 and selects that row.
        adapter.getView(4, null, listView).performClick()
        idleUntil { session().metadata?.description?.mediaId == "drill_question_1004" && adapter.selectedPosition == 4 }
        list.get().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.pause_Item, 0)
        idleUntil { session().playbackState?.state == PlaybackStateCompat.STATE_PAUSED }
        // The paused position must be before the end of the track.
        assertTrue(session().playbackState!!.position < browser.get().musicPlaybackService.duration)
        list.get().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.play_Item, 0)
        idleUntil { session().playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        // A track that has stopped (its end) offers play in the notification.
        browser.get().session.setPlaybackState(PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_STOPPED, 0, 1f).build())
        // The notification's second action is labelled PLAY when the state is stopped.
        assertEquals("PLAY", browser.get().musicNotificationService.buildNotification()!!.actions[1].title)
        // Tearing down the list activity must remove the notification, and the service is
        // destroyed last.
        list.pause().stop().destroy()
        idleUntil { notifications.size() == 0 }
        browser.destroy()
    }
}

/*
 * Drives the curriculum screens under Robolectric and checks their rules through the repository
 * they share with the app. The quiz screen scores spoken answers, the package board reacts to
 * finished and locked quizzes, and the media queue and browser service play, skip and stop phrase
 * tracks. Quiz and board tests run from board to quiz to result dialog, reading answer types and
 * states back from app.repository.challengePackage, so the assertions see the same objects the
 * screens change. The two extension helpers serve the quiz tests: one walks past a missed
 * question, the other reads which evaluation image the result dialog shows. The media tests first
 * register tracks in MusicRegistry, because the queue and the session take their order from it.
 */
package jp.co.valmera.drill

import android.app.Activity
import android.app.NotificationManager
import android.speech.SpeechRecognizer
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.widget.ImageView
import jp.co.valmera.appkit.music.model.MusicTrack
import jp.co.valmera.appkit.music.services.AppkitMusicBrowserService
import jp.co.valmera.appkit.music.services.MediaQueue
import jp.co.valmera.appkit.music.state.MusicRegistry
import jp.co.valmera.drill.activities.DrillCurriculumPackageActivity
import jp.co.valmera.drill.activities.DrillCurriculumPhraseListActivity
import jp.co.valmera.drill.activities.DrillCurriculumQuizActivity
import jp.co.valmera.drill.enum_.DrillAnswerType
import jp.co.valmera.drill.enum_.DrillAnswerType.Correct
import jp.co.valmera.drill.enum_.DrillAnswerType.Incorrect
import jp.co.valmera.drill.enum_.DrillEvaluationType
import jp.co.valmera.drill.enum_.DrillStateType.Done
import jp.co.valmera.drill.enum_.DrillStateType.Lock
import jp.co.valmera.drill.enum_.DrillStateType.Yet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules the curriculum jobs rest on: scoring, recorded progress, the board's unlock, the phrase player's queue and session. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealMediaController::class])
class CurriculumRulesTest {

    /**
     * Walks past an answer that does not lead on by itself: it runs the speaking step, waits until
     * the operation layout is shown, then clicks next to reach the following question.
     */
    private fun DrillCurriculumQuizActivity.missed(speak: () -> Unit) {
        speak()
        idleUntil { findViewById<View>(R.id.operationConstraintLayout)!!.isShown }
        findViewById<View>(R.id.next_Button)!!.performClick()
    }

    /**
     * Gives the drawable resource the result dialog's evaluation image was created from, so it can
     * be compared with DrillEvaluationType.resultImageId.
     */
    private fun DrillCurriculumQuizActivity.evaluation() =
        shadowOf(dialog("DrillCurriculumResultDialogFragment").findViewById<ImageView>(R.id.evaluationImageView)!!.drawable).createdFromResId

    @Test
    fun anAnswerNeedsMostWordsAndCloseSpellingAndExcellentNeedsThreeCorrect() {
        val quiz = openQuiz(openBoard())
        quiz.missed { listening().say("good mourning") } // close spelling, half the words
        quiz.missed { listening().say("did you sleep well at the hotel last night") } // every word, far spelling
        listening().say("it's a nice day") // 4 of 5 words, close spelling
        listening().say("heading out now")
        // The fourth answer ends the quiz, and the result dialog opens without a next click after
        // the two correct answers.
        quiz.waitForDialog("DrillCurriculumResultDialogFragment")
        val questions = app.repository.challengePackage.quizzes[0].questions
        // Answer types follow the order spoken, and two correct out of four grades NiceTry.
        assertEquals(listOf(Incorrect, Incorrect, Correct, Correct), questions.map { it.answerType })
        assertEquals(DrillEvaluationType.NiceTry.resultImageId, quiz.evaluation())

        // Again clears every answer type back to None and restarts at the first question, which
        // shows its Japanese and English lines.
        quiz.dialog("DrillCurriculumResultDialogFragment").findViewById<View>(R.id.again_Button)!!.performClick()
        assertEquals(List(4) { DrillAnswerType.None }, questions.map { it.answerType })
        listening()
        assertEquals("おはようございます。\nGood morning.", quiz.findViewById<android.widget.TextView>(R.id.question_TextView)!!.text.toString())
    }

    @Test
    fun theLastQuizDoneCompletesTheLevelAndTheBoardGoesToTheGoal() {
        val board = openBoard()
        board.click("キャンセル")
        val quizzes = app.repository.challengePackage.quizzes
        // The first three quizzes are finished and the fourth is left open, so finishing it is the
        // last step of the level.
        quizzes.take(3).forEach { it.complete() }
        quizzes[3].state = Yet
        board.quizView("4").tap()
        val quiz = openQuiz(board)
        // Each of the four no-match errors counts as a missed answer, so no answer is correct.
        repeat(4) { quiz.missed { listening().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH) } }
        // Even with no correct answer the grade is NiceTry, and every quiz is then Done.
        assertEquals(DrillEvaluationType.NiceTry.resultImageId, quiz.evaluation())
        assertEquals(List(4) { Done }, quizzes.map { it.state })
        // DONE_ID holds the id of the quiz just finished, and UNLOCK_ID is empty because no quiz
        // follows the fourth.
        assertEquals("4", DrillCurriculumPackageActivity.DONE_ID)
        assertEquals("", DrillCurriculumPackageActivity.UNLOCK_ID)
        val levels = app.repository.progress.sections[0].levels
        // Only the first of the section's three levels counts as completed.
        assertEquals(listOf(true, false, false), levels.map { it.isCompleted })

        val confetti = board.confetti()
        // When the quiz comes back, even as cancelled, the board plays 120 pieces of confetti and
        // then clears DONE_ID.
        shadowOf(board).receiveResult(board.nextStarted<DrillCurriculumQuizActivity>(), Activity.RESULT_CANCELED, null)
        idleUntil { confetti.size == 120 }
        assertEquals("", DrillCurriculumPackageActivity.DONE_ID)
    }

    @Test
    fun theBoardUnlocksTheFirstQuizOnlyWhenAllAreLocked() {
        openBoard()
        val quizzes = app.repository.challengePackage.quizzes
        quizzes[0].complete()
        quizzes[1].state = Yet
        val board = Robolectric.buildActivity(DrillCurriculumPackageActivity::class.java).setup().get()
        board.waitForDialog()
        // A fresh board reads the same repository; with quiz 1 Done and quiz 2 Yet, not all
        // quizzes are locked, so the states stay as they were.
        assertEquals(listOf(Done, Yet, Lock, Lock), quizzes.map { it.state })
        assertEquals("ありがとうございます。", board.dialogTexts()[1])
    }

    /**
     * Registers one MusicTrack per id, in order; only ids starting with drill get an assets URI,
     * so any other id has nothing to play.
     */
    private fun tracks(vararg ids: String) = MusicRegistry.setTracks(ids.map { id ->
        MusicTrack().apply { mediaId = id; assetsUri = if (id.startsWith("drill")) "assets:///data_sounds/$id.m4a" else "" }
    })

    @Test
    fun mediaQueueGivesTheNextAndPreviousTracksAndWraps() {
        tracks("a", "b", "c")
        val queue = MediaQueue()
        // Next of c wraps to a and previous of a wraps to c; for the unknown id x, next gives the
        // first track and previous gives the last.
        assertEquals(listOf("b", "c", "a", "a"), listOf("a", "b", "c", "x").map { queue.getNextMediaId(it) })
        assertEquals(listOf("c", "a", "b", "c"), listOf("a", "b", "c", "x").map { queue.getPreviousMediaId(it) })
        // Metadata for an unknown id falls back to the first track.
        assertEquals("a", queue.getMetadataById("x").description.mediaId)
    }

    @Test
    fun theSessionPlaysSkipsOverWhatCannotPlayAndStops() {
        MediaSessionHost.install()
        MusicRegistry.setActivityClass(DrillCurriculumPhraseListActivity::class.java)
        // The track named missing has an empty URI and sits between the first question and its
        // answer.
        tracks("drill_question_1001", "missing", "drill_answer_1001", "drill_question_1002")
        val browser = Robolectric.buildService(AppkitMusicBrowserService::class.java).create()
        val service = browser.get()
        val session = service.musicPlaybackService.callback
        val playing = { service.session.controller.metadata?.description?.mediaId }
        session.onPlayFromMediaId("drill_question_1001", null)
        // After each skip the controller's current media id is read. From question 1001, next
        // passes over missing to answer 1001, then goes to question 1002, then wraps to question
        // 1001; previous wraps back to question 1002, then reaches answer 1001.
        val order = listOf(session::onSkipToNext, session::onSkipToNext, session::onSkipToNext, session::onSkipToPrevious, session::onSkipToPrevious)
            .map { it(); playing() }
        assertEquals(listOf("drill_answer_1001", "drill_question_1002", "drill_question_1001", "drill_question_1002", "drill_answer_1001"), order)
        // The test waits for the PLAYING state before counting the single notification.
        idleUntil { service.session.controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(1, notifications.size())
        session.onPause()
        idleUntil { service.session.controller.playbackState?.state == PlaybackStateCompat.STATE_PAUSED }
        session.onStop()
        // Stopping after the pause removes the notification, deactivates the session and stops the
        // service from within.
        assertEquals(0, notifications.size())
        assertFalse(service.session.isActive)
        assertTrue(shadowOf(service).isStoppedBySelf)
        browser.destroy()
    }
}

/*
 * Checks how spoken answers become grades, from the text helpers of SpeechScorer up to the stored
 * day counters. The first test speaks through the real training screen and reads the text and
 * image shown and the evaluation the question keeps. The SpeechScorer test calls its functions
 * directly with worked strings. The result test puts evaluations straight into the lesson's
 * questions, opens and leaves the result screen, and reads the counters back through a fresh
 * DrillDayModel. The last test shows a day's state moving from the legacy preferences file into
 * AppkitPreferenceService.
 */
package jp.co.valmera.drill

import android.content.Context
import android.widget.ImageView
import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.appkit.speech.recognition.SpeechScorer
import jp.co.valmera.drill.enum_.*
import jp.co.valmera.drill.enum_.DrillEvaluationType.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DayScoringTest {
    @Test
    fun spokenAnswersAreGradedByImportantWordsAndTheirShare() {
        val training = openTraining(R.id.trainingControlButton)
        val question = app.repository.challengeLesson.currentQuestions[0]
        assertEquals("It's <b>nice</b> to <b>meet</b> you.", question.en)
        // The hint is added to the shown text after every answer short of the full sentence.
        val hint = "\n(It's nice to meet you.)"
        val shown = { training.view<ImageView>(R.id.evaluationImageView).let { imageId(it) } }
        // Five keywords, two of them important; the best evaluation so far is kept.
        for ((words, text, image, kept) in listOf(
            listOf("it's nice", "It's nice$hint", R.drawable.drill_evaluation_nice_try, NiceTry),
            listOf("it's nice to you", "It's nice to you$hint", R.drawable.drill_evaluation_good, Good),
            listOf("nice to meet you", "Nice to meet you$hint", R.drawable.drill_evaluation_excellent, Excellent),
            listOf("it's nice to meet you", "It's nice to meet you.", R.drawable.drill_evaluation_excellent, Excellent),
            listOf("you", "You$hint", R.drawable.drill_evaluation_nice_try, Excellent),
        )) {
            // Each row is a List<Any>, so words is cast back. Traced: it's nice is 2 of 5 keywords
            // with only nice, giving NiceTry; it's nice to you is 4 of 5 without meet, giving
            // Good; nice to meet you is 4 of 5 with both nice and meet, giving Excellent. The
            // final you shows NiceTry, while the question keeps Excellent.
            assertEquals(text, answer(training, words as String))
            assertEquals(image, shown())
            assertEquals(kept, question.evaluation)
        }
        tap(training.view(R.id.nextControlButton))
        tap(training.view(R.id.nextControlButton))
        // "<b>Where</b> are you from?": half the keywords without the important one is still Good.
        answer(training, "are you")
        assertEquals(R.drawable.drill_evaluation_good, shown())
    }

    @Test
    fun speechScorerNormalizesSplitsComparesAndHints() {
        // Curly apostrophes become straight, double spaces and the dash collapse, punctuation
        // goes, and the quotes around big go while O'Brien's apostrophe stays; the bold tags
        // survive with Mr.'s period removed.
        assertEquals("Don't stop now <b>Mr</b> O'Brien's big day", SpeechScorer.normalize("Don’t  stop—now, <b>Mr.</b> O'Brien's 'big' day!"))
        assertEquals(listOf("a", "b"), SpeechScorer.splitWords(" a  b "))
        assertEquals(listOf<String>(), SpeechScorer.splitWords(""))
        // Kitten to sitting is 3 edits, and 7 is the longer length, giving 1 - 3/7.
        assertEquals(1 - 3 / 7.0, SpeechScorer.distance("kitten", "sitting"), 1e-9)
        // Tags, case and punctuation are ignored before comparing, and two empty strings count as
        // identical.
        assertEquals(1.0, SpeechScorer.distance("<b>Hello</b>, world!", "hello world"), 1e-9)
        assertEquals(1.0, SpeechScorer.distance("", ""), 1e-9)
        // One of the expected text's two bye words is matched, so a word heard once counts only
        // once.
        assertEquals(0.5, SpeechScorer.matchingPercentage("bye bye", "bye"), 1e-9)
        // Abbreviations match their spoken forms: Mr. matches mister and OK matches okay.
        assertEquals(1.0, SpeechScorer.matchingPercentage("Mr. Smith, OK?", "mister smith okay"), 1e-9)
        // An empty expected text scores 0.
        assertEquals(0.0, SpeechScorer.matchingPercentage("", "hi"), 1e-9)
        // The hint strips tags and extra spaces and puts the text in parentheses on a new line; if
        // nothing is left, the hint is empty.
        assertEquals("\n(Nice to meet you.)", SpeechScorer.formatHint("Nice to <b>meet</b>  you."))
        assertEquals("", SpeechScorer.formatHint("<b> </b>"))
    }

    @Test
    fun dayResultGradesAtTwelveAndEightAndStoresTheCounterOfItsLearnType() {
        startIndex()
        app.repository.selectLesson("1")
        val lesson = app.repository.challengeLesson
        // Sets the learn type and the evaluations, opens the result and backs out, then reads day
        // 1's six counters from storage; the counters add up across calls.
        fun grade(type: DrillLearnType, vararg evaluations: DrillEvaluationType): List<Int> {
            lesson.learnType = type
            lesson.currentQuestions.zip(evaluations).forEach { (q, e) -> q.updateEvaluation(e) }
            val result = openResult()
            result.onBackPressed()
            assertTrue(result.isFinishing)
            // Leaving the result clears every question's evaluation for the next round.
            assertTrue(lesson.currentQuestions.all { it.evaluation == DrillEvaluationType.None })
            return day(1).run { listOf(practiceNiceTry, practiceGood, practiceExcellent, trainingNiceTry, trainingGood, trainingExcellent) }
        }
        val (p, t) = DrillLearnType.Practicing to DrillLearnType.Training
        // Four Excellent give Excellent, one Good among them drops the grade to Good, four Good
        // stay Good, and one NiceTry among Goods drops it to NiceTry; each result adds only to the
        // counter of the lesson's learn type.
        assertEquals(listOf(0, 0, 1, 0, 0, 0), grade(p, Excellent, Excellent, Excellent, Excellent))
        assertEquals(listOf(0, 1, 1, 0, 0, 0), grade(p, Excellent, Excellent, Excellent, Good))
        assertEquals(listOf(0, 1, 1, 0, 1, 0), grade(t, Good, Good, Good, Good))
        assertEquals(listOf(0, 1, 1, 1, 1, 0), grade(t, Good, Good, Good, NiceTry))
        assertEquals(DrillStateType.Done, day(1).state)
    }

    @Test
    fun dayModelTakesOverTheLegacyStateOnceAndThenReadsTheStoredOne() {
        val legacy = app.getSharedPreferences("drill-default", Context.MODE_PRIVATE)
        // The legacy file holds the state under the day's key, with a capitalized name.
        legacy.edit().putString("DrillDayModel_7_state", "Done").commit()
        assertEquals(DrillStateType.Done, day(7).state)
        // Reading moves the state: the legacy value is blanked, and the new store holds the
        // lowercase name.
        assertEquals("", legacy.getString("DrillDayModel_7_state", null))
        assertEquals("done", AppkitPreferenceService.getString("DrillDayModel_7_state"))
        assertEquals(DrillStateType.Done, day(7).state)

        // No legacy record counts as Yet once; after that the stored state is read.
        assertEquals(DrillStateType.Yet, day(8).state)
        day(8).state = DrillStateType.Done
        assertEquals(DrillStateType.Done, day(8).state)
        AppkitPreferenceService.putString("DrillDayModel_8_state", "bogus")
        // A stored name that is not known reads as Yet.
        assertEquals(DrillStateType.Yet, day(8).state)
    }
}

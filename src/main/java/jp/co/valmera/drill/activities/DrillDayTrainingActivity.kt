/*
 * Runs a spoken-answer drill over the challenge lesson's current questions. For each question it
 * plays the question audio, sets the English and Japanese text in a web page, then scores the
 * learner's speech against the English text. The base class's speech callbacks drive the flow:
 * onSpeechReady shows the first question, partial results are displayed, and the delayed result is
 * scored, recorded and revealed. The next button advances questionIndex until the last question,
 * which opens the result screen. questionIndex is the only mutable state, and currentQuestion and
 * isLastQuestion are both derived from it.
 */
package jp.co.valmera.drill.activities

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import java.util.Locale
import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.appkit.speech.recognition.SpeechScorer
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.appkit.util.StringUtils
import jp.co.valmera.drill.DrillApplication
import jp.co.valmera.drill.R
import jp.co.valmera.drill.binding.DayTrainingBinding
import jp.co.valmera.drill.enum_.DrillEvaluationType
import jp.co.valmera.drill.models.DrillLessonModel

/**
 * Day training: plays each question of the lesson and scores the spoken answer.
 */
class DrillDayTrainingActivity : DrillSpeechActivity() {

    private lateinit var binding: DayTrainingBinding

    private val app: DrillApplication by lazy { getApplication() as DrillApplication }

    private val challengeLesson: DrillLessonModel by lazy { app.repository.challengeLesson }

    /**
     * Lazy, so the list obtained on first access is kept for the life of the activity;
     * questionIndex always indexes into this same list.
     */
    private val challengeQuestions: List<DrillLessonModel.Phrase> by lazy { challengeLesson.currentQuestions }

    /**
     * Starts at 0 and is only incremented in goToNextQuestion, which stops at lastIndex, so it
     * stays in range for a non-empty list.
     */
    private var questionIndex: Int = 0

    /**
     * Needs at least one question; with an empty list, index 0 throws as soon as a question is
     * shown or scored.
     */
    private val currentQuestion: DrillLessonModel.Phrase
        get() = challengeQuestions[questionIndex]

    private val isLastQuestion: Boolean
        get() = questionIndex == challengeQuestions.lastIndex

    // Initializer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DayTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackToolbar(binding.toolbar)
        setTitle(challengeLesson.title)
        setupViews()
        addBannerTo(binding.bannerFrameLayout)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The debug menu is inflated only in debug builds, so onDebugItemSelected is unreachable
        // otherwise.
        if (AppInfo.isDebug()) {
            menuInflater.inflate(R.menu.menu_debug, menu)
            menu.findItem(R.id.debug_Item)
                .setOnMenuItemClickListener { onDebugItemSelected(it) }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Pauses playback so question or example audio does not keep playing after the screen leaves
     * the foreground.
     */
    override fun onPause() {
        app.audioService.pause()
        super.onPause()
    }

    private fun setupViews() {
        // Listening is requested only after the page has loaded, because showQuestion later calls
        // the page's setQuestion function.
        binding.questionWebView.loadPage("file:///android_asset/data_html/question.html") {
            startListeningIfPermitted()
        }
        binding.progressTextView.text = ""
        binding.pointTextView.text = challengeLesson.point
        // The buttons stay hidden until a question's text has been set, the evaluation is
        // revealed, or listening times out.
        binding.buttonsLinearLayout.setVisibility(View.GONE)
        binding.listenControlButton.run {
            image = R.drawable.ic_round_hearing_24
            title = R.string.appkit_listen_example
            color = R.color.appkit_primary
            onClick = { app.audioService.start(this@DrillDayTrainingActivity) }
        }
        binding.speakControlButton.run {
            image = R.drawable.ic_round_play_arrow_24
            title = R.string.appkit_tap_speak
            onClick = { startSpeaking() }
        }
        binding.nextControlButton.run {
            image = R.drawable.ic_round_keyboard_arrow_right_black_24
            title = R.string.appkit_to_next
            onClick = { goToNextQuestion() }
        }
    }

    // App UI

    private fun showQuestion() {
        // The asset name combines the package segment with the question id; for example, id 3
        // gives a file ending in _sound_question_3.m4a.
        app.audioService.playUri("assets:///data_sounds/${AppInfo.getLastPackageSegment()}_sound_question_${currentQuestion.id}.m4a")

        // The display is one-based; for example, index 0 of 10 questions shows "1 / 10".
        binding.progressTextView.text = "${questionIndex + 1} / ${challengeQuestions.size}"

        binding.speechTextView.text = ""
        binding.speechTextView.setTextColor(ResourceUtils.getColor(R.color.appkit_gray))
        binding.evaluationImageView.run { setVisibility(View.GONE) }
        // Speak gets the accent colour and next the primary colour; revealEvaluation swaps them
        // once an answer has been scored.
        binding.speakControlButton.color = R.color.appkit_accent
        binding.nextControlButton.color = R.color.appkit_primary
        // The buttons reappear only in the completion callback, after the page has received the
        // question text.
        binding.questionWebView.callJavascript("setQuestion", arrayOf(currentQuestion.en, currentQuestion.jp)) {
            app.audioService.stopThen()
            binding.buttonsLinearLayout.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Runs 1000 ms after scoring, so the badge is visible at full size before it shrinks away and
     * the buttons return.
     */
    private fun revealEvaluation() {
        animateEvaluationOut()
        binding.buttonsLinearLayout.setVisibility(View.VISIBLE)
        binding.speakControlButton.color = R.color.appkit_primary
        binding.nextControlButton.color = R.color.appkit_accent
    }

    /**
     * Stops audio and any running recognition before a new session, and hides the buttons so the
     * question cannot change while listening.
     */
    private fun startSpeaking() {
        app.audioService.pause()
        speechService.stopListening()
        binding.speechTextView.text = ""
        binding.speechTextView.setTextColor(ResourceUtils.getColor(R.color.appkit_gray))
        binding.buttonsLinearLayout.setVisibility(View.GONE)
        showEvaluationImage()
        binding.microphoneView.run {
            setVisibility(View.VISIBLE)
            showListening()
        }
        speechService.startListening()
    }

    /**
     * Resets the hidden badge to translationY 0 and scale 1, undoing animateEvaluationOut so the
     * next result badge appears at full size and in place.
     */
    private fun showEvaluationImage() {
        binding.evaluationImageView.setVisibility(View.GONE)
        val animatorList = mutableListOf<Animator>()
        ObjectAnimator.ofFloat(binding.evaluationImageView, "translationY", 0f).let { animatorList.add(it) }
        ObjectAnimator.ofFloat(binding.evaluationImageView, "scaleX", 1f).let   { animatorList.add(it) }
        ObjectAnimator.ofFloat(binding.evaluationImageView, "scaleY", 1f).let   { animatorList.add(it) }
        AnimatorSet().apply {
            playTogether(animatorList)
        }.start()
    }

    @SuppressLint("Recycle")
    private fun animateEvaluationOut() {
        val animatorList = mutableListOf<Animator>()
        // Moves the badge up by half its own height while halving its size; for example, a 200 px
        // tall view rises 100 px over 800 ms.
        val halfHeight = (binding.evaluationImageView.height / 2).toFloat()
        ObjectAnimator.ofFloat(binding.evaluationImageView, "translationY", -halfHeight).let {
            it.duration = 800
            animatorList.add(it)
        }
        ObjectAnimator.ofFloat(binding.evaluationImageView, "scaleX", 0.5f).let {
            it.duration = 800
            animatorList.add(it)
        }
        ObjectAnimator.ofFloat(binding.evaluationImageView, "scaleY", 0.5f).let {
            it.duration = 800
            animatorList.add(it)
        }
        AnimatorSet().run {
            playTogether(animatorList)
            start()
        }
    }

    /**
     * Releases the current audio before the next question starts its own playback.
     */
    private fun goToNextQuestion() {
        app.audioService.release()
        if (isLastQuestion) {
            finishToResult()
        } else {
            questionIndex += 1
            showQuestion()
        }
    }

    private fun finishToResult() {
        startActivity(Intent(this, DrillDayResultActivity::class.java))
        // Finishes this screen after starting the result screen, so going back from results does
        // not return to the drill.
        onBackPressed()
    }

    // DrillSpeechActivity Events

    override fun onSpeechReady() {
        showQuestion()
    }

    override fun onSpeechResult(result: String) {
        // Partial results are shown combined with the question text while the learner is still
        // speaking.
        binding.speechTextView.text = combineSpeech(result, currentQuestion.en)
    }

    override fun onSpeechResultDelayed(result: String) {
        // The Perfect grade is used only to choose the display: the tag-free question text is
        // shown, and the result is recorded as Excellent.
        val evaluationType = evaluateAnswer(currentQuestion.en, result)
        val evaluation = if (evaluationType == DrillEvaluationType.Perfect) {
            binding.speechTextView.text = stripTags(currentQuestion.en)
            DrillEvaluationType.Excellent
        } else {
            val capitalizedResultText = StringUtils.capitalize(result)
            val formattedQuestionText = SpeechScorer.formatHint(currentQuestion.en)
            binding.speechTextView.text = capitalizedResultText + formattedQuestionText
            evaluationType
        }
        binding.speechTextView.setTextColor(Color.BLACK)

        // Records the mapped grade, so Perfect is never stored on a question.
        currentQuestion.updateEvaluation(evaluation)
        binding.evaluationImageView.run {
            setImageResource(evaluation.badgeImageId)
            setVisibility(View.VISIBLE)
        }
        binding.microphoneView.run {
            setVisibility(View.GONE)
        }

        app.audioService.playEffect(evaluation.phraseSoundId)

        // The delay lets the badge and sound effect play before revealEvaluation moves the badge
        // and restores the buttons.
        binding.rootLayout.postDelayed({ revealEvaluation() }, 1000)
    }

    override fun onSpeechTimeout() {
        // A timeout restores the buttons without scoring, so the learner can speak again or move
        // on.
        binding.microphoneView.setVisibility(View.GONE)
        binding.buttonsLinearLayout.setVisibility(View.VISIBLE)
    }

    // Main

    private fun evaluateAnswer(question: String, answer: String): DrillEvaluationType {
        // Example: with 10 keywords, 2 of them important, matching both important keywords and 9
        // in all gives ratio 0.9, which is Perfect, and 8 gives Excellent. Missing an important
        // keyword with 5 matches gives Good, and with 4 gives NiceTry. With no keywords, ratio is
        // 0/0 = NaN and 0 == 0 important, so the NaN comparison fails and the result is Excellent.
        val keywords = extractKeywords(question)
        val answerWords = splitAnswerWords(answer)

        var matchCount = 0
        var matchImportantCount = 0
        keywords.forEach { keyword ->
            if (answerWords.contains(keyword.first)) {
                matchCount += 1
                if (keyword.second) {
                    matchImportantCount += 1
                }
            }
        }
        val ratio = matchCount.toFloat() / keywords.size
        val importantCount = keywords.filter { it.second }.size
        return if (matchImportantCount == importantCount) {
            if (0.9f <= ratio) {
                DrillEvaluationType.Perfect
            } else {
                DrillEvaluationType.Excellent
            }
        } else {
            if (0.5 <= ratio)
                DrillEvaluationType.Good
            else {
                DrillEvaluationType.NiceTry
            }
        }
    }

    private fun splitAnswerWords(answer: String): List<String> {
        val text = answer.trim().lowercase(Locale.getDefault())
        val normalizedText = SpeechScorer.normalize(text)
        return SpeechScorer.splitWords(normalizedText)
    }

    private fun extractKeywords(question: String): List<Pair<String, Boolean>> {
        val text = question.trim().lowercase(Locale.getDefault())
        val normalizedText = SpeechScorer.normalize(text)
        // Words are split on single spaces, so a tag survives only when it is attached to its
        // word; for example, "<b>apple</b>" yields the important keyword apple.
        val words: List<String> = normalizedText.split(" ").distinct()
        val result = mutableListOf<Pair<String, Boolean>>()

        words.forEach { word ->
            var keyword = stripTags(word)
            val isImportant = containsHtmlTag(word)

            // Replace the word with its canonical form.
            SpeechScorer.canonicalForms().forEach { entry ->
                if (entry.second.contains(keyword)) {
                    // The loop does not break, so when several canonical entries list the same
                    // word, the last matching entry wins.
                    keyword = entry.first
                }
            }

            // A word that has an equivalent set is expanded into every keyword of that set.
            val group = SpeechScorer.keywordGroups().firstOrNull { candidate -> candidate.first == keyword }
            if (group != null) {
                group.second.forEach { groupItem ->
                    if (!result.any { oldItem -> oldItem.first == groupItem }) {
                        result.add(Pair(groupItem, isImportant))
                    }
                }
            } else if (result.none { oldItem -> oldItem.first == keyword }) {
                result.add(Pair(keyword, isImportant))
            }
        }
        return result
    }

    private fun stripTags(str: String): String {
        // Matches only bare opening or closing tags made of letters, so tags with attributes or
        // digits are not stripped or treated as importance markers.
        val regex = Regex("(<[a-zA-Z]+>|</[a-zA-Z]+>)")
        return regex.replace(str, "")
    }

    private fun containsHtmlTag(str: String): Boolean {
        val regex = Regex("(<[a-zA-Z]+>|</[a-zA-Z]+>)")
        return regex.containsMatchIn(str)
    }

    // Debugs

    private fun onDebugItemSelected(menuItem: MenuItem): Boolean {
        // Assigns each question a random Excellent, Good or NiceTry grade and jumps to the result
        // screen without any speaking.
        challengeQuestions.forEach {
            it.updateEvaluation(
                arrayOf(
                    DrillEvaluationType.Excellent,
                    DrillEvaluationType.Good,
                    DrillEvaluationType.NiceTry
                ).random()
            )
        }
        finishToResult()
        return true
    }

}

package jp.co.valmera.drill.activities

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import jp.co.valmera.appkit.ad.models.AdSpot
import jp.co.valmera.appkit.ad.services.InterstitialLoader
import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.appkit.speech.recognition.SpeechScorer
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.appkit.widget.ThrottledClickListener
import jp.co.valmera.drill.DrillApplication
import jp.co.valmera.drill.R
import jp.co.valmera.drill.binding.CurriculumQuizBinding
import jp.co.valmera.drill.enum_.DrillAnswerType
import jp.co.valmera.drill.enum_.DrillAnswerType.Correct
import jp.co.valmera.drill.enum_.DrillAnswerType.Incorrect
import jp.co.valmera.drill.enum_.DrillEvaluationType.Excellent
import jp.co.valmera.drill.enum_.DrillEvaluationType.NiceTry
import jp.co.valmera.drill.enum_.DrillStateType
import jp.co.valmera.drill.fragments.dialog.DrillCurriculumResultDialogFragment
import jp.co.valmera.drill.models.DrillCurriculumModel
import jp.co.valmera.drill.models.DrillPackageModel

class DrillCurriculumQuizActivity : DrillSpeechActivity() {
    private lateinit var binding: CurriculumQuizBinding

    private val adService = InterstitialLoader(AdSpot.inAppInterstitial)
    val app: DrillApplication by lazy { application as DrillApplication }
    /**
     * The first access throws if the repository has no curriculum.
     */
    private val curriculum: DrillCurriculumModel by lazy { app.repository.findActiveCurriculum()!! }
    private val challengePackage: DrillPackageModel by lazy { app.repository.challengePackage }
    private val challengeQuiz: DrillPackageModel.Quiz by lazy { challengePackage.currentQuiz!! }
    private val challengeQuestions: List<DrillPackageModel.Quiz.Question> by lazy { challengeQuiz.questions }
    private var questionIndex: Int = 0
    private val pointViews = mutableListOf<ImageView>()
    private var navigatorAnimation: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate our UI from its binding
        binding = CurriculumQuizBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackToolbar(binding.toolbar)
        title = challengeQuiz.title
        binding.relativeLayout.setBackgroundResource(curriculum.backgroundRes)

        // Initialize
        resetQuestions()
        createPointViews()
        resetViews()
        initOperationView()
        initAds()
        // Kept after the setup above, since onSpeechReady calls presentQuestion, which indexes
        // pointViews and touches binding views.
        startListeningIfPermitted()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Check debug
        if (AppInfo.isDebug()) {
            // Show debug menu
            menuInflater.inflate(R.menu.menu_debug, menu)

            // Handle event
            menu.findItem(R.id.debug_Item).setOnMenuItemClickListener {
                // Set questions
                challengeQuestions.forEach { it.answerType = arrayOf(Correct, Incorrect).random() }

                // Show the result
                showResult()
                true
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPause() {
        // Stop audio
        app.audioService.pause()

        super.onPause()
    }

    override fun onSpeechReady() {
        presentQuestion()
    }

    override fun onSpeechTimeout() {
        // Show replay button
        setNavigatorImage(R.drawable.icon_navigator)
        binding.microphoneView.showMuted(ResourceUtils.getString(R.string.appkit_not_recognize))
        // After a timeout the retry and next buttons are shown, the same as after an incorrect
        // answer.
        binding.operationConstraintLayout.visibility = View.VISIBLE
    }

    override fun onSpeechResult(text: String) {
        // Show recognized text
        setResultText(combineSpeech(text, currentQuestion.answer))
    }

    override fun onSpeechResultDelayed(text: String) {
        // Get distance and similarity of the recognized text
        val distanceScore = SpeechScorer.distance(currentQuestion.answer, text)
        // The answer counts as correct only when matchingPercentage is at least 0.7 and
        // distanceScore at least 0.5; failing either makes it incorrect.
        val matchingPercentage = SpeechScorer.matchingPercentage(currentQuestion.answer, text)

        // Check they're larger than certain values
        if (matchingPercentage >= 0.7 && distanceScore >= 0.5) {
            // Show correct feedback
            setResultText(currentQuestion.answer, R.color.colorAccent)
            scheduleAnswer(Correct)
        } else {
            // Wrong
            setResultText(combineSpeech(text, currentQuestion.answer), R.color.colorPrimary)
            scheduleAnswer(Incorrect)
        }
    }

    fun restartQuiz() {
        // Present questions again
        resetQuestions()
        presentQuestion()
    }

    fun onBackRequested() {
        // If an ad is shown, leaving happens when it closes, through the handler set in initAds.
        if (adService.isLoaded) {
            // Show an interstitial ad
            adService.showAd()
        } else {
            onBackPressed()
        }
    }

    private fun showResult() {
        // Update progress
        updateChallengeProgress()

        // Count question
        val correctCount = challengeQuestions.count { it.answerType == Correct }

        // Show result
        if (correctCount >= 3) {
            // Beat the quiz
            DrillCurriculumResultDialogFragment(this, Excellent).show(supportFragmentManager)
        } else {
            // Missed the quiz
            DrillCurriculumResultDialogFragment(this, NiceTry).show(supportFragmentManager)
        }
    }

    //region Quiz

    private fun resetQuestions() {
        questionIndex = 0

        // Clean history
        challengeQuestions.forEach { it.resetAnswerType() }

        // Clean point
        pointViews.forEach { it.setBackgroundResource(R.drawable.curriculum_background_point_passive) }
    }

    private val currentQuestion: DrillPackageModel.Quiz.Question
        get() = challengeQuestions[questionIndex]

    private val isLastQuestion: Boolean
        get() = questionIndex == challengeQuestions.lastIndex

    /**
     * questionIndex stays within 0..lastIndex because it is incremented only when the current
     * question is not the last one.
     */
    private fun advance() {
        // Release service
        app.audioService.release()

        // Next question
        if (isLastQuestion) {
            showResult()
        } else {
            questionIndex++
            presentQuestion()
        }
    }

    private fun scheduleAnswer(type: DrillAnswerType) {
        // The body runs 200 ms later on the main thread and reads currentQuestion at that time,
        // not when the speech was scored.
        Handler(Looper.getMainLooper()).postDelayed({
            // Hide animation
            setNavigatorImage(R.drawable.icon_navigator)

            // Show the judgement
            when (type) {
                Correct -> animateEvaluation(Excellent.markImageId)
                Incorrect -> animateEvaluation(NiceTry.markImageId)
                else -> Unit
            }

            // Play effect sound
            app.audioService.playEffect(type.soundId)

            // Record answer
            if (currentQuestion.answerType == DrillAnswerType.None || type == Correct)
                // A retry can raise an Incorrect answer to Correct, but a later Incorrect never
                // overwrites a Correct one, so each question keeps its best result.
                currentQuestion.answerType = type

            // Play the answer sound
            app.audioService.playUri("assets:///data_sounds/${AppInfo.getLastPackageSegment()}_answer_${currentQuestion.id}.m4a")
            playAnswerSound {
                when (type) {
                    // A correct answer moves on by itself, while an incorrect one waits for the
                    // user to retry or skip.
                    Correct -> advance()
                    Incorrect -> binding.operationConstraintLayout.visibility = View.VISIBLE
                    else -> Unit
                }
            }
        }, 200)
    }

    private fun createPointViews() {
        // Each point is 12 dp wide with 1 dp on each side, so 5 questions take 70 dp in the row.
        val pointSize = DensityUtils.dpToPx(12f)
        val margin = DensityUtils.dpToPx(1f)
        challengeQuestions.forEachIndexed { _, _ ->
            // Create point view
            val imageView = ImageView(this)
            imageView.setBackgroundResource(R.drawable.curriculum_background_point_passive)

            // Add to binding
            binding.progressLinearLayout.addView(imageView, RelativeLayout.LayoutParams(pointSize, pointSize).also {
                it.setMargins(margin, 0, margin, 0)
            })

            // Add to list
            pointViews.add(imageView)
        }
    }

    private fun initOperationView() {
        // Tell again
        binding.againButton.setOnClickListener(ThrottledClickListener {
            // Hide operation view
            binding.operationConstraintLayout.visibility = View.INVISIBLE

            // Clear text view
            binding.microphoneView.showMuted(ResourceUtils.getString(R.string.appkit_please_not_speak))
            setResultText()

            // Animate navigator
            startSpeakingAnimation()

            // Ask again
            playAnswerSound {
                startListening()
            }
        })

        // Ask next
        binding.nextButton.setOnClickListener(ThrottledClickListener {
            // Hide operation view
            binding.operationConstraintLayout.visibility = View.INVISIBLE

            // Not responded
            currentQuestion.answerType = Incorrect

            // Next
            advance()
        })

        // Hide at first
        binding.operationConstraintLayout.visibility = View.INVISIBLE
    }

    private fun presentQuestion() {
        // Query the current point view
        pointViews[questionIndex].also {
            // Set background
            it.setBackgroundResource(R.drawable.curriculum_background_point_active)
        }

        // Reset views
        resetViews()

        // Hide operation view
        binding.operationConstraintLayout.visibility = View.INVISIBLE

        // Wait in milliseconds for another ask
        Handler(Looper.getMainLooper()).postDelayed({
            // Animate the navigator character
            startSpeakingAnimation()

            // Not show English at first
            showQuestionText(latin = false)

            // The order is question audio, then the source line turns black, then answer audio,
            // then listening starts, each step in the previous one's completion callback.
            playQuestionSound {
                // Show English now
                showQuestionText(latin = true)

                // Ask user to repeat
                playAnswerSound {
                    // Start listening now
                    startListening()
                }
            }
        }, 600)
    }

    private fun showQuestionText(latin: Boolean) {
        // Show English along with Japanese translation
        val spannable = SpannableStringBuilder(currentQuestion.question)
        spannable.append("\n")
        // prev marks where the source line begins, so only that line gets recolored.
        val prev = spannable.length
        spannable.append(currentQuestion.answer)
        // The source is always appended and only its color changes, so the text length is the same
        // before and after the question audio.
        if (latin) {
            spannable.setSpan(ForegroundColorSpan(Color.BLACK), prev, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            spannable.setSpan(ForegroundColorSpan(Color.WHITE), prev, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.questionTextView.text = spannable
    }

    private fun resetViews() {
        // Show navigator image view
        binding.answerImageView.visibility = View.INVISIBLE
        setNavigatorImage(R.drawable.icon_navigator)

        // Clear the question text view
        binding.questionTextView.text = ""

        // Clear text view in microphone view
        binding.microphoneView.showMuted(ResourceUtils.getString(R.string.appkit_please_not_speak))
        setResultText()
    }

    private fun updateChallengeProgress() {
        // Check sequential pass
        // Only a quiz still in Yet is marked done, so replaying a finished quiz does not mark it
        // again.
        if (challengeQuiz.state == DrillStateType.Yet) {
            DrillCurriculumPackageActivity.DONE_ID = challengeQuiz.id
            challengeQuiz.state = DrillStateType.Done
        }

        // Unlock next quiz.
        val nextQuiz = challengePackage.getNextQuiz()
        // A quiz is unlocked once, moving from Lock to Yet; a missing quiz or one in any other
        // state is left alone.
        if (nextQuiz != null && nextQuiz.state == DrillStateType.Lock) {
            DrillCurriculumPackageActivity.UNLOCK_ID = nextQuiz.id
            nextQuiz.state = DrillStateType.Yet
        }

        // Count done quizzes
        val total = challengePackage.quizzes.size
        val doneCount = challengePackage.quizzes.count { it.state == DrillStateType.Done }

        // Check whether the level is now complete.
        if (total == doneCount) {
            app.repository.findActiveLevel()?.isCompleted = true
        }
    }

    private fun setResultText(text: String = "", @ColorRes colorId: Int = R.color.appkit_gray) {
        // Set managed result
        binding.speakTextView.text = text
        binding.speakTextView.setTextColor(ResourceUtils.getColor(colorId))

        // Toggle view
        if (text.isBlank()) {
            binding.microphoneView.visibility = View.VISIBLE
            binding.speakTextView.visibility = View.INVISIBLE
        } else {
            binding.microphoneView.visibility = View.INVISIBLE
            binding.speakTextView.visibility = View.VISIBLE
        }
    }

    //endregion

    //region Sound

    private fun playAnswerSound(listener: () -> Unit) {
        app.audioService.playUri("assets:///data_sounds/${AppInfo.getLastPackageSegment()}_answer_${currentQuestion.id}.m4a")
        app.audioService.stopThen(listener)
    }

    private fun playQuestionSound(listener: () -> Unit) {
        app.audioService.playUri("assets:///data_sounds/${AppInfo.getLastPackageSegment()}_question_${currentQuestion.id}.m4a")
        app.audioService.stopThen(listener)
    }

    //endregion

    //region Animation

    /**
     * Animate the correct/incorrect image.
     * @param resourceId: The image ID.
     */
    private fun animateEvaluation(@DrawableRes resourceId: Int) {
        // Swap the navigator for the evaluation image
        binding.navigatorImageView.visibility = View.INVISIBLE
        binding.answerImageView.visibility = View.VISIBLE
        binding.answerImageView.setImageResource(resourceId)

        // Prepare list
        val animators = mutableListOf<Animator>()

        // Animate in
        val slideInAnimator = ObjectAnimator.ofFloat(binding.answerImageView, "translationX", binding.answerImageView.width.toFloat(), 0f)
        slideInAnimator.duration = 200
        animators.add(slideInAnimator)

        // Animate out
        val slideOutAnimator = ObjectAnimator.ofFloat(binding.answerImageView, "translationX", 0f, -binding.answerImageView.width.toFloat())
        slideOutAnimator.startDelay = 1200
        slideOutAnimator.duration = 200
        slideOutAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            // The navigator only reappears once the exit slide finishes.
            override fun onAnimationEnd(animation: Animator) {
                // Restore
                binding.navigatorImageView.visibility = View.VISIBLE
                binding.answerImageView.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }
        })
        animators.add(slideOutAnimator)

        // Play
        AnimatorSet().also {
            it.playTogether(animators)
        }.start()
    }

    private fun setNavigatorImage(@DrawableRes resId: Int) {
        // Stop current animation
        navigatorAnimation?.stop()
        // Cleared so a later stop call cannot act on an animation that is no longer shown.
        navigatorAnimation = null

        // Set static image
        binding.navigatorImageView.setImageResource(resId)
    }

    private fun startListeningAnimation() {
        // Stop current animation
        navigatorAnimation?.stop()

        // Change image
        binding.navigatorImageView.setImageResource(R.drawable.icon_navigator_listening)

        // Start the animation
        navigatorAnimation = binding.navigatorImageView.drawable as AnimationDrawable
        navigatorAnimation?.start()
    }

    private fun startSpeakingAnimation() {
        // Stop current animation
        navigatorAnimation?.stop()

        // Change image
        binding.navigatorImageView.setImageResource(R.drawable.icon_navigator_speaking)

        // Start the animation
        navigatorAnimation = binding.navigatorImageView.drawable as AnimationDrawable
        navigatorAnimation?.start()
    }

    private fun startListening() {
        // Start listening animation
        startListeningAnimation()

        // Start showing sound wave
        binding.microphoneView.showListening()

        // Listen to the voice
        speechService.startListening()
    }

    //endregion

    //region Advertising

    private fun initAds() {
        // Register banner service
        addBannerTo(binding.bannerFrameLayout)

        // Reset ads loader
        adService.closedCallback = {
            // Back to home
            onBackPressed()
        }
        adService.reloadAd()
    }

    //endregion
}

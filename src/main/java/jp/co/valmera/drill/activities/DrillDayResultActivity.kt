/*
 * Scores a finished drill day, records the outcome on the matching day model, and lists each
 * question so a tap replays its sound. onCreate inflates the binding, sets up the toolbar, views
 * and ads, then evaluates once and shows a result dialog, asking for a review on Excellent. Every
 * way out (home, again, next, back) first resets the lesson's evaluations, and each leaves through
 * super.onBackPressed. When an interstitial is loaded it is shown before going back or to the next
 * day, and its closed callback uses retryCount to tell those two cases apart.
 */
package jp.co.valmera.drill.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.valmera.appkit.ad.activities.AppkitAdBannerActivity
import jp.co.valmera.appkit.ad.models.AdSpot
import jp.co.valmera.appkit.ad.services.InterstitialLoader
import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.appkit.services.AppkitReviewService
import jp.co.valmera.drill.DrillApplication
import jp.co.valmera.drill.R
import jp.co.valmera.drill.adapters.DrillDayResultListAdapter
import jp.co.valmera.drill.binding.DayResultBinding
import jp.co.valmera.drill.enum_.DrillEvaluationType
import jp.co.valmera.drill.enum_.DrillLearnType
import jp.co.valmera.drill.enum_.DrillStateType
import jp.co.valmera.drill.fragments.dialog.DrillDayResultDialogFragment
import jp.co.valmera.drill.models.DrillDayModel
import jp.co.valmera.drill.models.DrillLessonModel

class DrillDayResultActivity : AppkitAdBannerActivity() {
    companion object {
    }

    private lateinit var binding: DayResultBinding

    /**
     * Casts the application, so it must be a DrillApplication.
     */
    val app: DrillApplication by lazy { application as DrillApplication }
    /**
     * Read once and cached; later steps change this same object through resetEvaluations and
     * learnType.
     */
    private val challengeLesson: DrillLessonModel by lazy { app.repository.challengeLesson }
    private val challengeQuestions: List<DrillLessonModel.Phrase> by lazy { challengeLesson.currentQuestions }
    /**
     * Null when findDayById finds nothing for the lesson id or findNextDay returns null; then the
     * Next button stays hidden and openChallenge only resets.
     */
    private val nextDay: DrillDayModel? by lazy {
        val model = app.repository.findDayById(challengeLesson.id) ?: return@lazy null
        app.repository.findNextDay(model)
    }

    private val adService = InterstitialLoader(AdSpot.inAppInterstitial)

    private fun setupAds() {
        // Any retryCount other than the back marker means the ad came from the Next button, so the
        // next day's challenge opens.
        adService.closedCallback = f@{
            // 24 is set by onBackPressed before the ad is shown
            if (adService.retryCount == 24) {
                super.onBackPressed()
                return@f
            }
            openChallenge()
        }
        // Until the ad reports isLoaded, Next and back skip it and navigate at once.
        adService.reloadAd()
        addBannerTo(binding.bannerFrameLayout)
    }

    /**
     * Score is the sum over all questions: 12 or more is Excellent, 8 to 11 Good, below 8 NiceTry
     * (e.g. 10 gives Good). Each call marks the day Done and adds to its counters, so onCreate calls
     * it only when the screen is first created.
     */
    private fun evaluate(): DrillEvaluationType {
        // Adds up every question's evaluation score, e.g. scores 4, 3 and 5 give 12.
        val score = challengeQuestions.sumOf { it.evaluation.score }
        val result = when {
            12 <= score -> DrillEvaluationType.Excellent
            8 <= score -> DrillEvaluationType.Good
            else -> DrillEvaluationType.NiceTry
        }

        // With no day found, the result is still returned and shown, but nothing is recorded.
        val model = app.repository.findDayById(challengeLesson.id) ?: return result
        model.state = DrillStateType.Done

        // The learn type picks the counter set; any other learn type only marks the day Done.
        when (challengeLesson.learnType) {
            DrillLearnType.Practicing -> when (result) {
                DrillEvaluationType.Excellent -> model.practiceExcellent++
                DrillEvaluationType.Good -> model.practiceGood++
                DrillEvaluationType.NiceTry -> model.practiceNiceTry++
                else -> {}
            }
            DrillLearnType.Training -> when (result) {
                DrillEvaluationType.Excellent -> model.trainingExcellent++
                DrillEvaluationType.Good -> model.trainingGood++
                DrillEvaluationType.NiceTry -> model.trainingNiceTry++
                else -> {}
            }
            else -> {}
        }

        return result
    }

    private fun setupViews() {
        val adapter = DrillDayResultListAdapter(challengeQuestions) {
            // The path joins the last package segment with the question id, e.g. id 3 ends in
            // _sound_question_3.m4a.
            val soundFile = "assets:///data_sounds/${AppInfo.getLastPackageSegment()}_sound_question_${it.id}.m4a"
            app.audioService.playUri(soundFile)
            // Playback is paused again in onPause.
            app.audioService.start(this)
        }
        binding.resultRecyclerView.adapter = adapter
        binding.resultRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val primaryColor = R.color.appkit_primary

        binding.homeControlButton.image = R.drawable.ic_round_home_24
        binding.homeControlButton.title = R.string.appkit_back_to_top
        binding.homeControlButton.color = primaryColor
        binding.homeControlButton.onClick = { goToIndex() }

        binding.againControlButton.image = R.drawable.ic_round_replay_24
        binding.againControlButton.title = R.string.appkit_again
        binding.againControlButton.color = primaryColor
        binding.againControlButton.onClick = { openTraining() }

        // Practicing offers the move to training; other learn types offer Next only when a next
        // day exists.
        when (challengeLesson.learnType) {
            DrillLearnType.Practicing -> {
                binding.nextControlButton.image = R.drawable.ic_round_play_arrow_24
                binding.nextControlButton.title = R.string.appkit_challenge_advanced
                binding.nextControlButton.color = R.color.appkit_accent
                binding.nextControlButton.onClick = { startTraining() }
            }
            else -> {
                // Hidden first, INVISIBLE keeps its space in the layout; the early return leaves
                // it that way.
                binding.nextControlButton.visibility = View.INVISIBLE

                nextDay ?: return
                binding.nextControlButton.visibility = View.VISIBLE
                binding.nextControlButton.image = R.drawable.ic_round_keyboard_arrow_right_black_24
                binding.nextControlButton.title = R.string.appkit_to_next
                binding.nextControlButton.color = R.color.appkit_accent
                binding.nextControlButton.onClick = {
                    when (adService.isLoaded) {
                        // The closed callback opens the challenge unless retryCount holds the back
                        // marker.
                        true -> adService.showAd()
                        false -> openChallenge()
                    }
                }
            }
        }
    }

    private fun openChallenge() {
        // Resets before the nextDay check, so evaluations are cleared even when no next day
        // exists.
        challengeLesson.resetEvaluations()
        val nextDay = nextDay ?: return
        app.repository.selectLesson(nextDay.lessonId)
        val intent = Intent(this, DrillDayChallengeActivity::class.java).apply {
            // CLEAR_TOP removes any screens above an existing challenge screen in the task.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        // Calls the base back handler directly, which skips this class's override and its ad.
        super.onBackPressed()
    }

    private fun goToIndex() {
        challengeLesson.resetEvaluations()
        val intent = Intent(this, DrillIndexActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivity(intent)
        super.onBackPressed()
    }

    private fun startTraining() {
        challengeLesson.resetEvaluations()
        // Switches the shared lesson to Training before the training screen starts, so the next
        // result fills the training counters.
        challengeLesson.learnType = DrillLearnType.Training
        startActivity(Intent(this, DrillDayTrainingActivity::class.java))
        super.onBackPressed()
    }

    private fun openTraining() {
        challengeLesson.resetEvaluations()
        // Leaves learnType as it is, so the same mode is repeated.
        startActivity(Intent(this, DrillDayTrainingActivity::class.java))
        super.onBackPressed()
    }

    override fun onBackPressed() {
        challengeLesson.resetEvaluations()

        when (adService.isLoaded) {
            true -> {
                // Marks the back case for the closed callback, which then goes back instead of
                // opening a challenge.
                adService.retryCount = 24
                adService.showAd()
            }
            false -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The result dialog is built from constructor arguments that a restore does not bring
        // back, so no fragment is restored.
        super.onCreate(null)
        binding = DayResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBackToolbar(binding.toolbar)

        title = challengeLesson.displayTitle

        // Both need the inflated binding; setupViews wires the buttons, setupAds loads the ad and
        // adds the banner.
        setupViews()
        setupAds()

        // A recreated screen has been evaluated already; evaluating again would count it twice.
        if (savedInstanceState != null) return
        // Marks the day Done and adds to its counters.
        val evalType = evaluate()

        when (evalType) {
            DrillEvaluationType.Excellent -> AppkitReviewService.requestReview(this)
            else -> {}
        }
        // The dialog is built from this activity and the evaluation type.
        val evalDialog = DrillDayResultDialogFragment(this, evalType)
        evalDialog.show(supportFragmentManager)
    }

    override fun onPause() {
        // Stops question audio when the screen leaves the foreground.
        app.audioService.pause()
        super.onPause()
    }
}

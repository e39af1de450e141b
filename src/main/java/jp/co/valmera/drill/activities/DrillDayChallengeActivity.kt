/*
 * Shows one day's challenge lesson. Two memo views load local HTML pages and then receive the
 * lesson's point and examples through JavaScript calls. The control buttons are made visible only
 * after both pages report their content set. Buttons play the example audio or open
 * DrillDayTrainingActivity after setting the lesson's learn type. Audio is released on every pause
 * and set again on every resume, and button colours are recomputed on each resume from the stored
 * day record.
 */
package jp.co.valmera.drill.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.valmera.appkit.ad.activities.AppkitAdBannerActivity
import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.drill.DrillApplication
import jp.co.valmera.drill.R
import jp.co.valmera.drill.binding.DayChallengeBinding
import jp.co.valmera.drill.enum_.DrillLearnType
import jp.co.valmera.drill.models.DrillLessonModel

class DrillDayChallengeActivity : AppkitAdBannerActivity() {

    private lateinit var binding: DayChallengeBinding
    private val app: DrillApplication by lazy { application as DrillApplication }
    /**
     * This is read once, on first use; later changes to repository.challengeLesson do not reach this
     * screen.
     */
    private val challengeLesson: DrillLessonModel by lazy { app.repository.challengeLesson }

    // Called by both memo views once their page content is set; shows the controls when both are ready.
    private fun showControlsIfReady() {
        if (binding.pointMemoView.isPageLoaded && binding.exampleMemoView.isPageLoaded) {
            binding.buttonsLinearLayout.visibility = View.VISIBLE
            app.audioService.pause()
        }
    }

    private fun setupViews() {
        binding.pointMemoView.title = "Points"
        // The JavaScript call sits inside the load callback, so it runs only after loadPage
        // finishes; the lesson point is sent as a one-element argument array.
        binding.pointMemoView.loadPage("file:///android_asset/data_html/point.html") {
            binding.pointMemoView.callJavascript("setPoint", arrayOf(challengeLesson.point)) {
                showControlsIfReady()
            }
        }

        binding.exampleMemoView.title = "Examples"
        binding.exampleMemoView.loadPage("file:///android_asset/data_html/example.html") {
            // Every example string becomes one JavaScript argument, in list order.
            binding.exampleMemoView.callJavascript(
                "setExample",
                challengeLesson.examples.toTypedArray()
            ) {
                showControlsIfReady()
            }
        }

        binding.listenControlButton.image = R.drawable.ic_round_hearing_24
        binding.listenControlButton.title = R.string.appkit_listen_example
        binding.listenControlButton.color = R.color.appkit_primary
        binding.listenControlButton.onClick = {
            app.audioService.start(this)
        }

        binding.practiceControlButton.image = R.drawable.ic_round_play_arrow_24
        binding.practiceControlButton.title = R.string.appkit_challenge_beginner
        binding.practiceControlButton.color = R.color.appkit_primary
        // The mode is written on the shared lesson object and not in the Intent, which carries no
        // extras, so it must be set before startActivity.
        binding.practiceControlButton.onClick = {
            challengeLesson.learnType = DrillLearnType.Practicing
            val intent = Intent(this, DrillDayTrainingActivity::class.java)
            startActivity(intent)
        }

        binding.trainingControlButton.image = R.drawable.ic_round_play_arrow_24
        binding.trainingControlButton.title = R.string.appkit_challenge_advanced
        binding.trainingControlButton.color = R.color.appkit_primary
        binding.trainingControlButton.onClick = {
            challengeLesson.learnType = DrillLearnType.Training
            val intent = Intent(this, DrillDayTrainingActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * If the day record has practiceExcellent 2, practice gets primary and training gets accent;
     * at 0 or below the colours swap. If findDayById returns null, the colours stay as they were
     * last set, which is primary on both after setupViews.
     */
    private fun updateButtonColors() {
        app.repository.findDayById(challengeLesson.id)?.let {
            if (it.practiceExcellent > 0) {
                binding.practiceControlButton.color = R.color.appkit_primary
                binding.trainingControlButton.color = R.color.appkit_accent
            } else {
                binding.practiceControlButton.color = R.color.appkit_accent
                binding.trainingControlButton.color = R.color.appkit_primary
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DayChallengeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupBackToolbar(binding.toolbar)
        // This is the first access of challengeLesson, so the repository is read here, before
        // setupViews uses the same object.
        title = challengeLesson.title

        setupViews()
        addBannerTo(binding.bannerFrameLayout)
    }

    override fun onPause() {
        // Release happens before super.onPause, and onResume sets the sound again, so the audio is
        // only held while the screen is in the foreground.
        app.audioService.release()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The sound file is chosen by lesson, e.g. lessonId 3 gives a name ending
        // "_sound_example_3.m4a". It is set again on every resume, since onPause released it.
        app.audioService.playUri(
            "assets:///data_sounds/${AppInfo.getLastPackageSegment()}_sound_example_${challengeLesson.id}.m4a"
        )
        updateButtonColors()
    }
}

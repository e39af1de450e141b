/*
 * Builds the curriculum quiz result dialog entirely in its constructor. It inflates the content,
 * plays the evaluation's sound, shows its result image and starts a navigator animation, then
 * later swaps in one of eleven random navigator drawables. The again button closes the dialog and
 * restarts the quiz on the activity, while the next button calls the activity's back request. An
 * Excellent evaluation also schedules a review prompt.
 */
package jp.co.valmera.drill.fragments.dialog

import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import jp.co.valmera.appkit.ad.dialogs.AnimatedAdDialog
import jp.co.valmera.appkit.services.AppkitReviewService
import jp.co.valmera.appkit.widget.ThrottledClickListener
import jp.co.valmera.drill.R
import jp.co.valmera.drill.activities.DrillCurriculumQuizActivity
import jp.co.valmera.drill.binding.CurriculumResultDialogContentBinding
import jp.co.valmera.drill.enum_.DrillEvaluationType

/**
 * 結果画面の表示
 */
class DrillCurriculumResultDialogFragment(
    activity: DrillCurriculumQuizActivity,
    evaluation: DrillEvaluationType
) : AnimatedAdDialog() {

    init {

        // レイアウトのインフレート
        val dialogBinding = CurriculumResultDialogContentBinding.inflate(activity.layoutInflater)

        // 効果音の再生
        activity.app.audioService.playEffect(evaluation.resultSoundId)

        // 評価画像の設定
        dialogBinding.evaluationImageView.setImageResource(evaluation.resultImageId)

        // ナビゲーションアニメーションの設定
        val imageView = dialogBinding.navigationImageView
        // The drawable is set as the background, not the image, so the cast below can start it as
        // an AnimationDrawable; if it is not one, the safe cast skips starting.
        imageView.setBackgroundResource(R.drawable.icon_navigator_result)
        (imageView.background as? AnimationDrawable)?.start()

        // 2.6秒後にランダムな画像に切り替え
        Handler(Looper.getMainLooper())
            .postDelayed({
                // The callback is posted to the main looper, so the swap runs on the UI thread
                // 2600 ms after the dialog is constructed.
                setRandomBackground(imageView)
            }, 2600)

        // ボタンのイベント設定
        dialogBinding.againButton.setOnClickListener(ThrottledClickListener {
            // Dismissing before restarting keeps the dialog from staying over the restarted quiz.
            this.dismiss()
            activity.restartQuiz()
        })

        dialogBinding.nextButton.setOnClickListener(ThrottledClickListener {
            // Unlike the again button, this handler does not call dismiss itself.
            activity.onBackRequested()
        })

        // ダイアログのビュー設定
        this.adView = dialogBinding.root

        // Excellentの場合、レビュー依頼をスケジュール
        if (evaluation == DrillEvaluationType.Excellent) {
            AppkitReviewService.scheduleReviewPrompt(activity)
        }
    }

    /**
     * ランダムアニメーションへ変更
     *
     */
    private fun setRandomBackground(imageView: ImageView) {

        (imageView.background as? AnimationDrawable)?.stop()

        val array = arrayOf(
            R.drawable.icon_navigator_1,
            R.drawable.icon_navigator_2,
            R.drawable.icon_navigator_3,
            R.drawable.icon_navigator_4,
            R.drawable.icon_navigator_5,
            R.drawable.icon_navigator_6,
            R.drawable.icon_navigator_7,
            R.drawable.icon_navigator_8,
            R.drawable.icon_navigator_9,
            R.drawable.icon_navigator_10,
            R.drawable.icon_navigator_11,
        )

        // random() picks evenly from the eleven entries; the array is never empty, so it cannot
        // throw here.
        val randomResourceId = array.random()

        // The new drawable replaces the stopped one, and nothing here starts it.
        imageView.setBackgroundResource(randomResourceId)
    }
}

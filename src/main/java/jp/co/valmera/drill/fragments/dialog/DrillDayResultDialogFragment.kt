/*
 * Shows the daily result dialog. The evaluation badge fades in over three seconds, and the next
 * button dismisses the dialog. After the root view has been laid out with a nonzero width, the
 * result sound plays one second later, with a confetti burst on the dialog's animated view for an
 * Excellent evaluation. A one-shot global layout listener links the constructor to these delayed
 * effects and removes itself after the first pass that reports a real width.
 */
package jp.co.valmera.drill.fragments.dialog

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import jp.co.valmera.appkit.ad.dialogs.AnimatedAdDialog
import jp.co.valmera.drill.R
import jp.co.valmera.drill.activities.DrillDayResultActivity
import jp.co.valmera.drill.binding.DayResultDialogBinding
import jp.co.valmera.drill.effect.ConfettiAnimator
import jp.co.valmera.drill.enum_.DrillEvaluationType

/**
 * 結果画面の表示
 */
class DrillDayResultDialogFragment(
    activity: DrillDayResultActivity, evaluation: DrillEvaluationType
) : AnimatedAdDialog() {

    init {

        /// 評価ビューの設定
        val dialogBinding = DayResultDialogBinding.inflate(activity.layoutInflater)

        // 結果画像の設定とアニメーションの開始
        val imageView = dialogBinding.resultImageView
        imageView.setImageResource(evaluation.badgeImageId)

        // アルファアニメーションの設定
        ValueAnimator.ofFloat(0f, 1f).apply {
            // Each frame passes the animator to updateAlpha, so alpha follows the animated
            // fraction.
            this.addUpdateListener { updateAlpha(imageView, it) }
            this.duration = 3000
            start()
        }

        // 次へボタンの設定
        val nextButton = dialogBinding.nextButton
        // The next button is given resource IDs for its image, title and color, not resolved
        // values.
        nextButton.image = R.drawable.ic_round_keyboard_arrow_right_black_24
        nextButton.title = R.string.appkit_to_next
        nextButton.color = R.color.appkit_accent
        nextButton.onClick = { this.dismiss() }

        // ダイアログビューの設定
        this.adView = dialogBinding.root

        // レイアウトの準備が完了したらエフェクトを再生
        lateinit var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
        // The listener refers to itself through the lateinit variable so onGlobalLayoutReady can
        // unregister it; it is assigned before being added, so the reference is set before any
        // callback.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            onGlobalLayoutReady(
                dialogBinding, globalLayoutListener, activity, evaluation, this
            )
        }
        dialogBinding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * レイアウトの準備が完了時の処理
     *
     */
    private fun onGlobalLayoutReady(
        dialogBinding: DayResultDialogBinding,
        globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener,
        activity: DrillDayResultActivity,
        evaluation: DrillEvaluationType,
        fragment: DrillDayResultDialogFragment
    ) {
        // Layout passes that report width 0 return early and leave the listener registered until a
        // pass with a measured width arrives, so the effects are scheduled once.
        val hasGlobalLayouted = dialogBinding.root.width > 0
        if (!hasGlobalLayouted) return

        // 1秒後にエフェクトを再生
        Handler(Looper.getMainLooper()).postDelayed(
            { playResultEffects(activity, evaluation, fragment) }, 1000
        )

        // リスナーの解除
        dialogBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * 透明度の更新
     *
     */
    private fun updateAlpha(imageView: AppCompatImageView, animator: ValueAnimator) {
        // animatedValue runs from 0f to 1f over 3000 ms, so at 1500 ms the alpha is about 0.5; the
        // cast holds because the animator was built with ofFloat.
        imageView.alpha = animator.animatedValue as Float
    }

    /**
     * 結果のエフェクト再生
     *
     */
    private fun playResultEffects(
        activity: DrillDayResultActivity,
        evaluation: DrillEvaluationType,
        fragment: DrillDayResultDialogFragment
    ) {

        activity.app.audioService.playEffect(evaluation.resultSoundId)

        if (evaluation == DrillEvaluationType.Excellent) {
            // If animatedView is null, no confetti is shown, but the sound above has already
            // played.
            fragment.animatedView?.let { ConfettiAnimator.burst(it) }
        }
    }
}

/*
 * Scatters falling confetti over a FrameLayout. burst schedules 120 image views on the main
 * thread, 10 ms apart, and places each at a random spot along the top edge before handing it to
 * animateConfetti. animateConfetti runs a fall, a sideways drift, a spin and a repeated horizontal
 * squeeze together. A ConfettiEndListener on the fall animator detaches the image when the fall
 * ends. The layout must already be measured with a width above zero, because nextInt(0, width)
 * needs its upper bound to be greater than its lower one.
 */
package jp.co.valmera.drill.effect

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.drill.R
import kotlin.random.Random

object ConfettiAnimator {

    /**
     * Pieces are picked by nextInt(5) in burst, so that call depends on this array holding exactly
     * five entries.
     */
    private val CONFETTI_IDS = intArrayOf(
        R.drawable.confetti_1,
        R.drawable.confetti_2,
        R.drawable.confetti_3,
        R.drawable.confetti_4,
        R.drawable.confetti_5,
    )

    /**
     * Only the fall animator gets this listener, so each image is cleaned up once, when its fall
     * ends.
     */
    class ConfettiEndListener(private val image: ImageView, private val group: ViewGroup) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // The image is cleared before it is removed so the view no longer holds the drawable
            // after it leaves the layout.
            image.setImageBitmap(null)
            image.setImageDrawable(null)
            group.removeView(image)
            System.gc()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    fun burst(view: FrameLayout) {
        val margin = DensityUtils.dpToPx(12f)
        // The post delay grows by 10 ms per piece, so piece 0 starts at once and piece 119 starts
        // at 1190 ms.
        for (i in 0 until 120) {
            Handler(Looper.getMainLooper()).postDelayed({
                val image = ImageView(view.context)
                with(Random.Default) {
                    image.setImageResource(CONFETTI_IDS[nextInt(5)])
                    // x runs from -margin to width+margin-1, so a piece can start partly off
                    // either side; y runs from -(margin-1) to 0, just above the top edge.
                    image.x = nextInt(-margin, view.width + margin).toFloat()
                    image.y = (-(nextInt(margin))).toFloat()
                }
                view.addView(
                    image,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                animateConfetti(view, image)
            }, 10L * i)
        }
    }

    private fun animateConfetti(group: ViewGroup, image: ImageView) {
        val animators: MutableList<Animator> = ArrayList()
        val rand = Random.Default
        // The fall, the drift and the squeeze all share this duration, so they finish at the same
        // moment.
        val duration: Long = 500L * rand.nextInt(3, 6) // 1500~2500
        // With a single value, ofFloat animates from the current translationY to the group height,
        // so each piece falls one layout height below its start.
        var animator = ObjectAnimator.ofFloat(image, "translationY", group.height.toFloat())
        animator.duration = duration
        animator.addListener(ConfettiEndListener(image, group))
        animators.add(animator)
        // No duration is set here, so the spin uses the ValueAnimator default of 300 ms.
        // nextInt(2) % 2 is 0 or 1, which makes the target 0 or 90 degrees.
        animator = ObjectAnimator.ofFloat(image, "rotation", 90f * (rand.nextInt(2) % 2))
        animators.add(animator)
        // The target is 0 until width, never negative, so the pieces only drift rightward from
        // their start x.
        animator = ObjectAnimator.ofFloat(image, "translationX", rand.nextInt(0, group.width).toFloat())
        animator.duration = duration
        animators.add(animator)
        // The eight keyframes alternate between 0.1 and 1, so each piece narrows and widens four
        // times during its fall.
        animator = ObjectAnimator.ofFloat(image, "scaleX", 0.1f, 1f, 0.1f, 1f, 0.1f, 1f, 0.1f, 1f)
        animator.duration = duration
        animators.add(animator)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.start()
    }
}

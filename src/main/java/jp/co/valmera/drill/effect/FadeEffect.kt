/*
 * Flashes a white oval over a view group. flashOval adds an image view the size of the group with
 * the oval as its background. animateFade then raises the alpha and fades it back out over one
 * second. When the fade ends, FadeEndListener removes the image and calls the caller's callback.
 */
package jp.co.valmera.drill.effect

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.ViewGroup
import android.widget.ImageView
import jp.co.valmera.drill.R

object FadeEffect {
    /**
     * onEnd runs only after the overlay has been removed, so the callback sees the group without
     * it.
     */
    class FadeEndListener(private val image: ImageView, private val group: ViewGroup, private val onEnd: () -> Unit) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            image.setImageBitmap(null)
            image.setImageDrawable(null)
            group.removeView(image)
            System.gc()

            onEnd()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    }

    fun flashOval(view: ViewGroup, onAnimationEnd: () -> Unit) {
        val image = ImageView(view.context)
        image.setBackgroundResource(R.drawable.appkit_background_oval_white)
        // The size is copied from the group's current width and height, so a group that has not
        // been laid out yet gets an overlay of zero size.
        view.addView(
            image,
            ViewGroup.LayoutParams(
                view.width,
                view.height
            )
        )
        animateFade(view, image, onAnimationEnd = onAnimationEnd)
    }

    private fun animateFade(group: ViewGroup, image: ImageView, onAnimationEnd: () -> Unit) {
        val animators: MutableList<Animator> = ArrayList()
        // Alpha reaches its 0.8 peak at the 500 ms midpoint and returns to 0 by 1000 ms.
        val animator = ObjectAnimator.ofFloat(image, "alpha", 0.0f, 0.8f, 0.0f)
        animator.duration = 1_000L
        animator.addListener(FadeEndListener(image, group, onAnimationEnd))
        animators.add(animator)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animators)
        animatorSet.start()
    }
}

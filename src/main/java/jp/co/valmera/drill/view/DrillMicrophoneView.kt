/*
 * Shows microphone status as a round mic icon above a small label. Three layers are stacked in a
 * 44dp box: a 38dp colored ring behind a 34dp white disc with the mic glyph, leaving a 2dp edge of
 * the ring visible. showMuted and showListening each recolor every part. Only listening pulses the
 * ring, and muted stops that pulse.
 */
package jp.co.valmera.drill.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.drill.R

class DrillMicrophoneView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val ring = AppCompatImageView(context)
    private val micIcon = AppCompatImageView(context)
    private val label = TextView(context)

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val size = DensityUtils.dpToPx(44f)

        val container = RelativeLayout(context)
        addView(container, LayoutParams(size, size))

        val ovalSize = DensityUtils.dpToPx(38f)
        var layout = RelativeLayout.LayoutParams(ovalSize, ovalSize)
        layout.addRule(RelativeLayout.CENTER_IN_PARENT)
        container.addView(ring, layout)

        val micSize = DensityUtils.dpToPx(34f)
        micIcon.setBackgroundResource(R.drawable.appkit_background_oval_white)
        layout = RelativeLayout.LayoutParams(micSize, micSize)
        layout.addRule(RelativeLayout.CENTER_IN_PARENT)
        container.addView(micIcon, layout)

        label.textSize = 12f
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun showMuted(message: String) {
        val color = ResourceUtils.getColor(R.color.appkit_gray)

        ring.setBackgroundResource(R.drawable.appkit_background_oval_gray)
        micIcon.imageTintList = ColorStateList.valueOf(color)
        micIcon.setImageResource(R.drawable.ic_round_mic_off_24)
        label.text = message
        label.setTextColor(color)
        // Ends the pulse that showListening starts.
        ring.clearAnimation()
    }

    fun showListening() {
        val color = ResourceUtils.getColor(R.color.colorAccent)

        ring.setBackgroundResource(R.drawable.appkit_background_oval_accent)
        micIcon.imageTintList = ColorStateList.valueOf(color)
        micIcon.setImageResource(R.drawable.ic_round_mic_24)
        // The prompt text comes from a string resource, while showMuted takes its message from the
        // caller.
        label.text = ResourceUtils.getString(R.string.appkit_please_speak)
        label.setTextColor(color)

        // Scales the ring from 1 to 1.08 about its center over 1000ms, then back, without end.
        // This gives a 2s breathing cycle in which 38dp grows to about 41dp, still inside the 44dp
        // box. Calling it again replaces the running animation.
        val anim = ScaleAnimation(1f, 1.08f, 1f, 1.08f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 1000L
        anim.repeatCount = Animation.INFINITE
        anim.repeatMode = Animation.REVERSE
        ring.startAnimation(anim)
    }
}

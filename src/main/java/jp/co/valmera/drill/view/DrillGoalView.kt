/*
 * Shows one goal as a round icon button inside a square frame, with a label below, in a vertical
 * layout. bind fills the view from a quiz package model and tints the asset icon and label with
 * the state's color. setState shows a lock or done icon without a model. Both add the frame and
 * the label as children, so only one of them should run, and only once, per view. refresh,
 * applyPrimaryColor and playAnimation then restyle or animate those children, and taps on the
 * button go to onAction.
 */
package jp.co.valmera.drill.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.appkit.util.StringUtils
import jp.co.valmera.drill.R
import jp.co.valmera.drill.effect.FadeEffect
import jp.co.valmera.drill.enum_.DrillStateType
import jp.co.valmera.drill.models.DrillPackageModel

class DrillGoalView(context: Context) : LinearLayout(context, null) {
    var model: DrillPackageModel.Quiz? = null
    /**
     * size is 28dp in pixels, and the icon frame is three times that: 56px at 2x density gives a
     * 168px square.
     */
    private val size = DensityUtils.dpToPx(28f)
    private val innerSize = size * 3
    private val frame = FrameLayout(context)
    private val button = ImageButton(context)
    private val label = TextView(context)

    var onAction: ((DrillGoalView) -> Unit)? = null

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Loads the named PNG from data_images and scales it to 90% of the frame, so 168px gives
     * 151px. When primary is given, it redraws the image through an SRC_IN filter, so opaque
     * pixels take that color and transparency is kept.
     */
    private fun renderIcon(name: String, primary: Int? = null): Bitmap {
        val iconSize = (innerSize * 0.9).toInt()
        val image = StringUtils.loadAssetBitmap("data_images/$name.png")
        val bmp = Bitmap.createScaledBitmap(image, iconSize, iconSize, true)
        if (primary != null) {
            val paint = Paint()
            paint.colorFilter = PorterDuffColorFilter(primary, PorterDuff.Mode.SRC_IN)

            val canvas = Canvas(bmp)
            canvas.drawBitmap(bmp, 0f, 0f, paint)
        }
        return bmp
    }

    /**
     * Both click handlers only forward the goal view to onAction; the clicked view is not used.
     */
    private fun onLockClick(goalView: DrillGoalView, view: View) {
        goalView.onAction?.invoke(goalView)
    }

    private fun onDoneClick(goalView: DrillGoalView, view: View) {
        goalView.onAction?.invoke(goalView)
    }

    fun applyPrimaryColor() {
        model?.let {
            val color = ResourceUtils.getColor(R.color.colorPrimary)
            button.setImageBitmap(renderIcon(it.iconName, color))
            button.setBackgroundResource(R.drawable.curriculum_background_oval_primary)
            label.setTextColor(color)
        }
    }

    fun playAnimation(onAnimationEnd: () -> Unit) {
        FadeEffect.flashOval(frame, onAnimationEnd)
    }

    /**
     * Any state other than Lock shows the done icon. Here the state supplies only the background,
     * and the label is added without text.
     */
    fun setState(state: DrillStateType) {
        innerSize.let {
            addView(frame, LinearLayout.LayoutParams(it, it))
        }
        val icon = when (state) {
            DrillStateType.Lock -> "goal_lock"
            else -> "goal_done"
        }
        button.setImageBitmap(renderIcon(icon))
        button.setBackgroundResource(state.backgroundResourceId)
        button.foreground = ResourceUtils.getDrawable(R.drawable.appkit_selectable_oval_black)
        button.setOnClickListener {
            onLockClick(this@DrillGoalView, it)
        }
        frame.addView(button)

        val labelLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            size
        )
        addView(label, labelLayout)
    }

    fun bind(model: DrillPackageModel.Quiz) {
        this.model = model

        // The state color is used as a color int for both the icon tint and the label text.
        val color = model.state.color

        innerSize.let {
            addView(frame, LinearLayout.LayoutParams(it, it))
        }
        button.setImageBitmap(renderIcon(model.iconName, color))
        button.setBackgroundResource(model.state.backgroundResourceId)
        button.foreground = ResourceUtils.getDrawable(R.drawable.appkit_selectable_oval_black)
        button.setOnClickListener {
            onDoneClick(this@DrillGoalView, it)
        }
        frame.addView(button)

        label.text = model.title
        label.textSize = 12f
        label.setTypeface(null, Typeface.BOLD)
        label.gravity = Gravity.CENTER
        label.setTextColor(color)
        val shadowColor = ResourceUtils.getColor(R.color.appkit_black_transparent)
        label.setShadowLayer(1f, 0f, 1f, shadowColor)

        val labelLayout = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            size
        )
        addView(label, labelLayout)
    }

    /**
     * With a model, the icon and label switch to the accent color. Without one, the plain done
     * icon is shown on a primary background. A goal passed in is recolored to primary afterwards.
     */
    fun refresh(goal: DrillGoalView? = null) {
        model?.let {
            val color = ResourceUtils.getColor(R.color.colorAccent)
            button.setImageBitmap(renderIcon(it.iconName, color))
            button.setBackgroundResource(R.drawable.curriculum_background_oval_accent)
            label.setTextColor(color)
        }
        if (model == null) {
            button.setImageBitmap(renderIcon("goal_done"))
            button.setBackgroundResource(R.drawable.curriculum_background_oval_primary)
        }
        goal?.apply {
            applyPrimaryColor()
        }
    }
}

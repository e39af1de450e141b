/*
 * Builds a vertical control: a 44dp round tinted icon button with a small bold label under it.
 * Setting image, title or color passes the value straight to the child views. onClick is handed to
 * the icon, so only the icon reacts to taps.
 */
package jp.co.valmera.drill.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.appkit.widget.TintableImageButton
import jp.co.valmera.drill.R

class DrillControlButton(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val icon = TintableImageButton(context)
    private val label = TextView(context)

    var image: Int = 0
        set(value) {
            field = value
            icon.setImageResource(value)
        }

    var title: Int = 0
        set(value) {
            field = value
            // title holds a string resource id, and the label shows the text that id points to.
            label.setText(title)
        }

    var onClick: (() -> Unit)? = null
        set(value) {
            field = value
            icon.onClick = value
        }

    var color: Int = R.color.appkit_primary
        set(value) {
            // The value is a color resource id, resolved to one color that serves as both the
            // icon's background tint and the label's text color.
            field = value
            val color = ResourceUtils.getColor(value)
            icon.backgroundTint = color
            label.setTextColor(color)
        }

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        val size = DensityUtils.dpToPx(44f)

        // The glyph stays white whatever color is set, since only the background tint follows
        // color.
        icon.imageTint = Color.WHITE
        icon.setBackground(ResourceUtils.getDrawable(R.drawable.appkit_background_oval))
        icon.selectable = R.drawable.appkit_selectable_oval_white

        var layout = LayoutParams(size, size)
        layout.setMargins(0, 0, 0, DensityUtils.dpToPx(2f))
        addView(icon, layout)

        label.textSize = 12f
        label.setTypeface(null, Typeface.BOLD)
        layout = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(label, layout)
    }
}

/*
 * An image button built in code whose setters push each value to the view as it is assigned.
 * onClick installs a throttled click listener, the two tints become single-colour tint lists, and
 * selectable sets the foreground drawable from a resource.
 */
package jp.co.valmera.appkit.widget

import android.content.Context
import android.content.res.ColorStateList

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton

import jp.co.valmera.appkit.util.ResourceUtils

class TintableImageButton(context: Context) : AppCompatImageButton(context, null) {

    var onClick: (() -> Unit)? = null
        set(value) {
            field = value
            // Assigning null leaves the previously installed listener in place.
            if (value != null) {
                setOnClickListener(ThrottledClickListener(value))
            }
        }

    @ColorInt
    var imageTint: Int = 0
        set(value) {
            field = value
            // ColorStateList.valueOf applies the same colour in every view state.
            imageTintList = ColorStateList.valueOf(value)
        }

    @ColorInt
    var backgroundTint: Int = 0
        set(value) {
            field = value
            backgroundTintList = ColorStateList.valueOf(value)
        }

    @DrawableRes
    var selectable: Int = 0
        set(value) {
            field = value
            foreground = ResourceUtils.getDrawable(value)
        }
}

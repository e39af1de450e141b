/*
 * Looks up strings, colours and drawables through the AppkitApplication instance, so callers need
 * no Context of their own. That instance must exist before any of these calls.
 */
package jp.co.valmera.appkit.util

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import jp.co.valmera.appkit.AppkitApplication

object ResourceUtils {

    fun getString(@StringRes stringRes: Int): String {
        return AppkitApplication.instance.getString(stringRes)
    }

    fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(AppkitApplication.instance, colorRes)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun getDrawable(@DrawableRes drawableRes: Int): Drawable? {
        return AppkitApplication.instance.getDrawable(drawableRes)
    }
}

/*
 * Converts dp to pixels using the application's display density and truncates the fraction.
 */
package jp.co.valmera.appkit.util

import jp.co.valmera.appkit.AppkitApplication

object DensityUtils {

    fun dpToPx(dp: Float): Int {
        val density = AppkitApplication.instance.resources.displayMetrics.density
        return (dp * density).toInt()
    }
}

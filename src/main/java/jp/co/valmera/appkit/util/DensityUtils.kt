package jp.co.valmera.appkit.util

import jp.co.valmera.appkit.app.AppContextProvider

object DensityUtils {

    fun dpToPx(dp: Float): Int {
        val density = AppContextProvider.getContext().resources.displayMetrics.density
        // Truncates toward zero, so 1.5 dp at density 2.625 gives 3 px, not 4.
        return (dp * density).toInt()
    }
}

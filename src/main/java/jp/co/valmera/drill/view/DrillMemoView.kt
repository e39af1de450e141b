/*
 * Frames a web page inside a bordered box, with a title sitting on its top edge. Page loading and
 * JavaScript calls are passed to the inner DrillWebView. isPageLoaded stays false until loadPage
 * has finished a page.
 */
package jp.co.valmera.drill.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import jp.co.valmera.appkit.util.DensityUtils
import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.drill.R

class DrillMemoView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {
    private val webView = DrillWebView(context)
    private val titleView = TextView(context)

    var title: CharSequence = ""
        set(value) {
            field = value
            titleView.text = value
        }

    init {
        val border = View(context)
        border.setBackgroundResource(R.drawable.drill_day_rectangle_border_primary)

        var layout = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val sideMargin = DensityUtils.dpToPx(8f)
        val verticalMargin = DensityUtils.dpToPx(12f)
        // The border sits 8dp in from the sides and 12dp from the top and bottom. The web view
        // sits 24dp in on every side, so it stays inside the border.
        layout.setMargins(sideMargin, verticalMargin, sideMargin, verticalMargin)
        addView(border, layout)

        layout = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val margin = DensityUtils.dpToPx(24f)
        layout.setMargins(margin, margin, margin, margin)
        addView(webView, layout)

        titleView.textSize = 18f
        titleView.gravity = Gravity.CENTER
        titleView.setTextColor(ResourceUtils.getColor(R.color.appkit_primary))
        titleView.setTypeface(null, Typeface.ITALIC or Typeface.BOLD)
        titleView.setBackgroundColor(Color.WHITE)

        // The title is added last, so it is drawn above the border, and its white background hides
        // the part of the top border line behind it.
        val titleWidth = DensityUtils.dpToPx(112f)
        layout = LayoutParams(titleWidth, LayoutParams.WRAP_CONTENT)
        layout.addRule(ALIGN_PARENT_TOP)
        layout.addRule(CENTER_HORIZONTAL)
        addView(titleView, layout)
    }

    val isPageLoaded: Boolean
        get() = webView.isLoaded

    fun callJavascript(function: String, params: Array<String>, callback: () -> Unit) {
        webView.callJavascript(function, params, { callback() })
    }

    fun loadPage(url: String, onLoaded: () -> Unit) {
        webView.loadPage(url, onLoaded)
    }
}

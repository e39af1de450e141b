/*
 * A WebView that turns on JavaScript before loading a page, records when a page has finished, and
 * calls named JavaScript functions with string arguments.
 */
package jp.co.valmera.drill.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

class DrillWebView : WebView {
    var isLoaded = false
        private set

    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun callJavascript(function: String, params: Array<String>, callback: () -> Unit) {
        // each argument is passed as a quoted JavaScript string literal
        evaluateJavascript("$function(${params.joinToString(",") { JSONObject.quote(it) }})") {
            callback()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadPage(url: String, onLoaded: () -> Unit) {
        settings.javaScriptEnabled = true
        loadUrl(url)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // isLoaded is never reset. onLoaded runs on each page finish this client reports,
                // so it may run more than once.
                isLoaded = true
                onLoaded()
            }
        }
    }
}

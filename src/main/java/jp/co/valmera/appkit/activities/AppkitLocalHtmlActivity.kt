/*
 * Shows one page in a WebView under a toolbar. Both the page address and the title are taken from
 * app.localHtmlData when the screen is created.
 */
package jp.co.valmera.appkit.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.R
import jp.co.valmera.appkit.databinding.LocalHtmlBinding

class AppkitLocalHtmlActivity : AppCompatActivity() {

    data class Data(
        var title: String = "",
        var url: String = ""
    )

    private lateinit var binding: LocalHtmlBinding
    private val app by lazy { application as AppkitApplication }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LocalHtmlBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.apply {
            title = app.localHtmlData.title
            setSupportActionBar(this)
            setNavigationIcon(R.drawable.ic_round_arrow_back_24)
            setNavigationOnClickListener { onBackPressed() }
        }

        // The address is read at creation only, so changing localHtmlData later does not reload a
        // screen that is already open.
        binding.webView.loadUrl(app.localHtmlData.url)
    }
}

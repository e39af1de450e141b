/*
 * Base activity with two toolbar setups for subclasses: both install the toolbar as the action
 * bar, one with a back icon that calls onBackPressed, the other with a settings icon that calls
 * onSettingsClicked, which does nothing unless overridden.
 */
package jp.co.valmera.appkit.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import jp.co.valmera.appkit.R

/**
 * 戻るボタンまたは設定ボタン付きのToolbarを設定する基底アクティビティです。
 */
open class AppkitToolbarActivity : AppCompatActivity() {

    protected fun setupBackToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    protected fun setupSettingsToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_round_settings_24)
        toolbar.setNavigationOnClickListener {
            onSettingsClicked()
        }
    }

    open fun onSettingsClicked() {
        // Do nothing
    }
}

/*
 * Shows the settings screen: it inflates the settings layout, sets the toolbar title from a string
 * resource and gives it a back icon that calls onBackPressed, then puts a SettingsFragment built
 * from the application's settingsData keys into the fragment container.
 */
package jp.co.valmera.appkit.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.R
import jp.co.valmera.appkit.databinding.SettingsLayoutBinding
import jp.co.valmera.appkit.fragments.SettingsFragment
import jp.co.valmera.appkit.util.ResourceUtils

class AppkitSettingsActivity : AppCompatActivity() {

    /**
     * The keys default to an empty list.
     */
    data class Data(
        val keys: List<String> = emptyList(),
    )

    /**
     * The cast runs on first use and throws ClassCastException if the application is not an
     * AppkitApplication.
     */
    private val app: AppkitApplication by lazy { application as AppkitApplication }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewBinding
        val binding = SettingsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Toolbar setup
        val toolbar = binding.toolbar
        toolbar.title = ResourceUtils.getString(R.string.appkit_settings)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Settings Fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_layout, SettingsFragment.create(app.settingsData.keys))
            .commit()
    }

}

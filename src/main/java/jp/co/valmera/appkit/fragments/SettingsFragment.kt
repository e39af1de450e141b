/*
 * Loads preferences from R.xml.preference_settings and gives each preference named by the keys
 * passed to create a change listener. For a ListPreference, the listener sets the summary to the
 * label of the chosen value. During onCreatePreferences, each bound preference is fed its saved
 * string from the default shared preferences, so its summary shows the stored choice straight
 * away. The keys must be set before onCreatePreferences runs.
 */
package jp.co.valmera.appkit.fragments

import android.os.Bundle
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import jp.co.valmera.appkit.R

class SettingsFragment : PreferenceFragmentCompat() {
    /**
     * When this is null or empty, no preference gets a listener.
     */
    private var keys: List<String>? = null

    companion object Factory {
        fun create(keys: List<String>): SettingsFragment {
            return SettingsFragment().apply {
                setKeys(keys)
            }
        }

        /**
         * 項目が更新されたらサマリを更新する（現状はListPreferenceにのみ対応）
         */
        private fun updateSummary(preference: Preference, newValue: Any): Boolean {
            val stringValue = newValue.toString()
            preference.run {
                if (this is ListPreference) {
                    // For example, with entries ["Low","High"], entryValues ["0","1"] and value
                    // "1", the index is 1 and the summary becomes "High". A value that is not
                    // listed gives -1 and an empty summary.
                    val index = findIndexOfValue(stringValue)
                    summary = if (index >= 0) entries[index] else ""
                }
            }

            // Returning true lets the preference store the new value.
            return true
        }
    }

    /**
     * 設定の各項目に共通の設定
     */
    private val changeListener = Preference.OnPreferenceChangeListener { preference, newValue ->
        updateSummary(preference, newValue)
    }

    /**
     * 設定変更時のリスナを設定する
     * @param preference 設定項目
     */
    private fun bindPreference(preference: Preference?) {
        // findPreference gives null for a key missing from the XML, and such keys are skipped.
        preference ?: return

        // リスナ設定
        preference.onPreferenceChangeListener = changeListener

        // 保存済みの値を反映
        changeListener.onPreferenceChange(
            preference,
            PreferenceManager.getDefaultSharedPreferences(preference.context).getString(preference.key, "")
        )
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preference_settings, rootKey)

        // 各設定項目にリスナを設定する
        keys?.forEach {
            bindPreference(findPreference(it))
        }
    }

    fun setKeys(keys: List<String>?) {
        this.keys = keys
    }
}

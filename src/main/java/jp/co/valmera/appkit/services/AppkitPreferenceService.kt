/*
 * Wraps the app's default SharedPreferences with typed getters and setters keyed by plain strings.
 * The preferences object is created lazily on first access from the Application context. Writes
 * use apply, so they are committed in the background.
 */
package jp.co.valmera.appkit.services

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import jp.co.valmera.appkit.AppkitApplication

object AppkitPreferenceService {
    /**
     * lazy delays the lookup until AppkitApplication.instance exists, and then reuses the same
     * instance.
     */
    private val preferencesLazy = lazy { PreferenceManager.getDefaultSharedPreferences(AppkitApplication.instance) }
    fun getPreferences(): SharedPreferences {
        return preferencesLazy.value
    }

    fun getInt(key: String, defVal: Int): Int =
        getPreferences().getInt(key, defVal)

    fun putInt(key: String, value: Int) {
        getPreferences().edit().putInt(key, value).apply()
    }

    fun getFloat(key: String, defVal: Float): Float =
        getPreferences().getFloat(key, defVal)

    fun putFloat(key: String, value: Float) {
        getPreferences().edit().putFloat(key, value).apply()
    }

    fun getString(key: String, defVal: String = ""): String =
        getPreferences().getString(key, defVal) ?: defVal

    fun putString(key: String, value: String) {
        getPreferences().edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defVal: Boolean) : Boolean =
        getPreferences().getBoolean(key, defVal)

    fun putBoolean(key: String, value: Boolean) {
        getPreferences().edit().putBoolean(key, value).apply()
    }
}

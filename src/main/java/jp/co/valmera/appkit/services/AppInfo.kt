/*
 * Collects facts about the running app: package name, version name and code, share text, web host
 * and screen class. Most values are read fresh from the Application singleton and its
 * PackageManager on each call. domain and appsHost are computed once, when the object is first
 * used. launchCount is also read from preferences at that point, under a key that includes the
 * version code.
 */
package jp.co.valmera.appkit.services

import androidx.core.content.pm.PackageInfoCompat
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.R
import jp.co.valmera.appkit.util.ResourceUtils

object AppInfo {
    private const val debug = false

    /**
     * Runs during object initialisation, so the first use of AppInfo already needs
     * AppkitApplication.instance and preferences to be available; with version code 42 the key is
     * "app_launch_count_42".
     */
    private var launchCount: Int = AppkitPreferenceService.getInt("app_launch_count_${getVersionCode()}", 0)

    fun getPackageName(): String {
        return AppkitApplication.instance.packageName
    }

    fun getShareText(): String {
        return "${ResourceUtils.getString(R.string.appkit_app_label)} ${ResourceUtils.getString(R.string.appkit_share_tag)} https://${getAppsHost()}/${getLastPackageSegment()}"
    }

    fun isDebug(): Boolean {
        return debug
    }

    private val domain = ResourceUtils.getString(R.string.appkit_domain)
    fun getDomain(): String {
        return domain
    }

    /**
     * Must stay declared after domain: properties initialise in order, and getDomain() read before
     * domain is set would return null.
     */
    private val appsHost = "apps.${getDomain()}"
    fun getAppsHost(): String {
        return appsHost
    }

    fun getLastPackageSegment(): String {
        // Takes the text after the last dot, e.g. "a.b.myapp" gives "myapp"; a name without dots
        // comes back whole.
        return getPackageName().split(".").last()
    }

    fun getVersionName(): String {
        val app = AppkitApplication.instance
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    fun getVersionCode(): String {
        val app = AppkitApplication.instance
        return PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0)).toString()
    }

    val versionLabel: String
        get() {
            val debugLabel = if(isDebug()) "DEBUG" else ""
            // When not in debug mode, debugLabel is empty, so the label ends with a trailing
            // space.
            return "Version ${getVersionName()} ${getVersionCode()} $debugLabel"
        }

    // True when the smallest screen width is 600dp or more
    fun isTablet(): Boolean {
        return AppkitApplication.instance.resources.configuration.smallestScreenWidthDp >= 600
    }
}

/*
 * Serves as the base Application for each Appkit app. It holds the shared data objects that the
 * Appkit screens read and records itself in a static instance. When the process starts, it runs
 * the subclass's initialize hook and hides any exception the hook throws unless the build reports
 * debug.
 */
package jp.co.valmera.appkit

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import jp.co.valmera.appkit.activities.AppkitAudioSettingsActivity
import jp.co.valmera.appkit.activities.AppkitDebugActivity
import jp.co.valmera.appkit.activities.AppkitLocalHtmlActivity
import jp.co.valmera.appkit.activities.AppkitSettingsActivity
import jp.co.valmera.appkit.services.AppInfo
import kotlin.reflect.KClass
import org.json.JSONException

//Appkitのアプリケーションはこのクラスを継承する

abstract class AppkitApplication: MultiDexApplication() {
    companion object {
        lateinit var instance: AppkitApplication
    }

    //App内のデータはここから取得する
    val localHtmlData = AppkitLocalHtmlActivity.Data()
    /**
     * These are created with the application, so initialize can fill them before any screen reads
     * them.
     */
    val debugData = AppkitDebugActivity.Data()
    val settingsData = AppkitSettingsActivity.Data()
    lateinit var audioSettingsActivityData: AppkitAudioSettingsActivity.AudioSettingsData

    //アプリ毎に指定
    abstract val activityClass: KClass<*>

    @Throws(JSONException::class)
    open fun initialize() {
        //ここでは何もしない。
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        MultiDex.install(this)

    }

    override fun onCreate() {
        super.onCreate()
        // This is assigned before initialize, so the hook and any code it calls can already reach
        // instance.
        instance = this

        try {
            initialize()
        } catch (e: Exception) {
            if (AppInfo.isDebug()) {
                e.printStackTrace(System.out)
            }
        }
    }

}

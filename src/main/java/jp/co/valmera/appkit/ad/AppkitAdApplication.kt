/*
 * Application base for apps with ads: it runs the base initialization first, then initializes the
 * ad service with this application.
 */
package jp.co.valmera.appkit.ad

import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.ad.services.AppkitAdAdService
import org.json.JSONException

/**
 * 広告機能対応アプリでの使用を前提とした[AppkitApplication]の派生クラス。
 */
abstract class AppkitAdApplication : AppkitApplication() {

    @Throws(JSONException::class)
    override fun initialize() {
        super.initialize()

        // 広告サービスの初期化
        AppkitAdAdService.initialize(this)
    }
}

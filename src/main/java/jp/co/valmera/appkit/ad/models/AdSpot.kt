/*
 * Describes each ad placement as a name, a string resource that holds its live ad unit id, and a
 * fixed test id. The companion keeps one shared instance per placement. getAdUnitId picks the test
 * id in debug builds and the resource value otherwise. errorCode is mutable state on these shared
 * instances: loaders write it and the configuration description reads it, so every user of a spot
 * sees the same last value.
 */
package jp.co.valmera.appkit.ad.models

import jp.co.valmera.appkit.ad.R
import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.appkit.util.ResourceUtils

/**
 * 広告スポット
 *
 * @property name 名前
 * @property adUnitIdResId ad unit idの文字列ID
 * @property testAdUnitId デバッグ時に使うad unit id
 */
class AdSpot(
    private val name: String,
    val adUnitIdResId: Int,
    private val testAdUnitId: String
    ) {
    /**
     * エラーコード
     */
    var errorCode: Int? = null

    /**
     * 名前
     */
    fun getUnitName(): String {
        // Returns the label shown in the configuration description, not an ad unit id.
        return name
    }

    /**
     * ad unit id
     */
    fun getAdUnitId(): String {
        // This is checked on every call, so the choice follows AppInfo.isDebug() at call time, and
        // a debug build never reads the resource.
        return if (AppInfo.isDebug()) {
            testAdUnitId
        } else {
            // In release builds the id comes from the string resource, so it can differ per build
            // without changes to this class.
            ResourceUtils.getString(adUnitIdResId)
        }
    }

    /**
     * allSpots is declared last so that the spots it references are already initialized. It lists
     * all nine spots, including the private ones, which can only be reached from outside through
     * this list.
     */
    companion object {
        /**
         * アプリ起動時のインタースティシャル
         */
        val splashInterstitial: AdSpot = AdSpot(
            "Interstitial",
            R.string.AdMob_splash_interstitial_ad_unit_id,
            "ca-app-pub-3940256099942544/1033173712")


        /**
         * アプリ内でのインタースティシャル
         */
        val inAppInterstitial: AdSpot = AdSpot(
            "InAppInterstitial",
            R.string.AdMob_in_app_interstitial_ad_unit_id,
            "ca-app-pub-3940256099942544/1033173712")

        /**
         * アプリ内でのインタースティシャル(頻度指定あり)
         */
        private val inAppInterstitialWithFrequency: AdSpot = AdSpot(
            "InAppInterstitialWithFrequency",
            R.string.AdMob_in_app_interstitial_ad_unit_id_with_frequency,
            "ca-app-pub-3940256099942544/1033173712")


        /**
         * フッター用のバナー
         */
        val footerBanner: AdSpot = AdSpot(
            "FooterAdaptiveBanner",
            R.string.AdMob_footer_banner_ad_unit_id,
            "ca-app-pub-3940256099942544/9214589741")

        /**
         * 結果表示画面用のバナー
         */
        private val resultBanner: AdSpot = AdSpot(
            "ResultBanner",
            R.string.AdMob_result_banner_ad_unit_id,
            "ca-app-pub-3940256099942544/6300978111")


        /**
         * ダウンロード画面用のバナー
         */
        private val downloadBanner: AdSpot = AdSpot(
            "DownloadBanner",
            R.string.AdMob_download_banner_ad_unit_id,
            "ca-app-pub-3940256099942544/6300978111")


        /**
         * ヒント表示のリワード広告
         */
        private val hintRewarded: AdSpot = AdSpot(
            "HintRewarded",
            R.string.AdMob_hint_rewarded_ad_unit_id,
            "ca-app-pub-3940256099942544/5224354917")


        /**
         * AgainRewarded用のリワード広告
         */
        private val againRewarded: AdSpot = AdSpot(
            "AgainRewarded",
            R.string.AdMob_again_rewarded_ad_unit_id,
            "ca-app-pub-3940256099942544/5224354917")


        /**
         * カレンダー用のリワード広告
         */
        private val calendarRewarded: AdSpot = AdSpot(
            "CalendarRewarded",
            R.string.AdMob_calendar_rewarded_ad_unit_id,
            "ca-app-pub-3940256099942544/5224354917")

        /**
         * すべての広告スポットのリスト
         */
        val allSpots: ArrayList<AdSpot> = arrayListOf(
            splashInterstitial,
            inAppInterstitial,
            inAppInterstitialWithFrequency,
            footerBanner,
            resultBanner,
            downloadBanner,
            hintRewarded,
            againRewarded,
            calendarRewarded
        )
    }
}

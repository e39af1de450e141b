/*
 * Holds app-wide ad setup: initialize configures the Mobile Ads SDK, createAdRequest builds the
 * request that ad loads use, and describeAdConfig reports the configured ids and the last error
 * for each spot. It also decides whether the launch interstitial is shown. That decision uses a
 * mode string resource and two flags, which are loaded from preferences when the object is first
 * used and written back through setUsed and setExplained.
 */
package jp.co.valmera.appkit.ad.services

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus
import jp.co.valmera.appkit.ad.R
import jp.co.valmera.appkit.ad.models.AdSpot
import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.appkit.util.ResourceUtils

/**
 * 広告サービス
 *
 */
object AppkitAdAdService {

    /**
     * アプリ起動時のインタースティシャル広告の表示タイミング
     */
    enum class SplashInterstitialStatus {
        DoNotShow,
        DoShow,
        Explain    // 説明の表示が必要
    }

    /**
     * These cache the preference values stored under the keys that setUsed and setExplained write.
     * Each setter updates both the cache and storage, so the two stay in step.
     */
    private var usedFlag: Boolean = false
    private var explainedFlag: Boolean = false

    /**
     * 広告の設定情報を文字列で表す
     */
    fun describeAdConfig(): String {
        var out = ""

        // ad service
        run {
            // Any id that doesn't start with this resource's value is marked with "ng ca app pub".
            val prefixString = ResourceUtils.getString(R.string.appkit_admob_ca_app_pub)

            val id = ResourceUtils.getString(R.string.AdMob_app_id)
            // On a mismatch the marker has no trailing newline, so it shares a line with the id,
            // giving "ads application id\n ng ca app pub <id>\n".
            out += if (id.startsWith(prefixString)) {
                "ads application id\n"
            } else {
                "ads application id\n" + " ng ca app pub"
            }
            out += " $id\n"

            for (adSpot in AdSpot.allSpots) {
                out += "${adSpot.getUnitName()}\n"
                val unit = ResourceUtils.getString(adSpot.adUnitIdResId)
                // A unit equal to "override me" skips the prefix check and is printed as is.
                out += if (unit == "override me") {
                    " $unit\n"
                } else {
                    if (unit.startsWith(prefixString)) {
                        " $unit\n"
                    } else {
                        " ng ca app pub $unit\n"
                    }
                }
                // A loader sets errorCode to -1 when it starts loading, to the SDK code on failure
                // and to null on success. So this line prints -1 while a load is pending, the code
                // after a failure, and nothing after a success.
                adSpot.errorCode?.let {
                    out += " errorCode is $it\n"
                }
            }
        }

        return out
    }

    /**
     * 広告のリクエストを作る
     */
    fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }


    /**
     * アプリ起動時のインタースティシャル広告の表示タイミングを表す
     */
    fun getSplashInterstitialStatus(): SplashInterstitialStatus {
        // "EveryTime" always returns DoShow. Under "AfterEx" the result is DoNotShow until
        // setUsed(true), then Explain until setExplained(true), then DoShow; for example,
        // used=true with explained=false gives Explain. Any other mode value gives DoShow.
        val mode = ResourceUtils.getString(R.string.appkit_ad_splash_interstitial_mode)
        return if (mode == "EveryTime") {
            SplashInterstitialStatus.DoShow
        } else if (mode == "AfterEx") {
            if (usedFlag) {
                if (explainedFlag) {
                    SplashInterstitialStatus.DoShow
                } else {
                    SplashInterstitialStatus.Explain
                }
            } else {
                SplashInterstitialStatus.DoNotShow
            }
        } else {
            SplashInterstitialStatus.DoShow
        }
    }

    /**
     * 説明を表示した事を表す
     */
    fun setExplained(flag: Boolean) {
        explainedFlag = flag
        AppkitPreferenceService.putBoolean("AdService.explained", flag)
    }


    /**
     * アプリを使ったことを表す
     */
    fun setUsed(flag: Boolean) {
        usedFlag = flag
        AppkitPreferenceService.putBoolean("AdService.used", flag)
    }

    /**
     * 広告の初期化
     */
    fun initialize(context: Context) {
        // initialize returns before the SDK finishes, and completion is delivered to
        // onInitialized.
        MobileAds.initialize(context) { onInitialized(it) }
        // Ad audio plays at 1% of the app volume, on the SDK's 0 to 1 scale.
        MobileAds.setAppVolume(0.01f)
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(
                    listOf(
                        // add hash code for test device here
                        "B3EEABB8EE11C2BE770B684D95219ECB",
                        "AD756D0C469A3F1C5E2B744C1B61031B",
                        "4662F4209ED2B29A5B065986FFAEDC63",
                        "19E112B7A4C2E292C12B41EE98EA507B",
                        "B890A4C79585E4A96F9EF815C44ADBF9",
                        "9DF7CC9FE240FC0D338760FED0F259CA",
                        "5897911CE3DCE5E6ADFDA14D33A04480",
                        "043EDA9B4A07613360C27DE62799AAC1",
                        "311A1EA44D8AF8F4AFC3748997795017",
                        "5CF5105E1C3ABC1832CF9B79383978D3",
                        "F23905BF71EA4D5F0400F426B6200598",
                        "03E58BDCFE797D70CA8FA2505618EBDA",
                        "943559A2A67F181CDC1976434980141E",
                        "8C873CF95FEE19CB4F8901A7B0096E10",
                        "C53485D3EC779DC2757D26B7CE144EAC",
                        "16325BE6F623E420A80064A128B624CB",
                        "DC618882AA5EC47A547BBA102DF48160",
                        "B669709354683DAB252180C21E0A7EF9",
                        "9F422C1F8F93757A3D189C954A8FB4F7",
                        "3161D03A359CB019EEA48DBF2309E844",
                        "EEA02A21D4DF5893D7F880F2A8C57F39",
                        "5E745E34CC4E0E14920AFCE01A366682",
                        "D6937A29C3CCA3EDF76A6CE1AB9E5A21",
                        "1CFEF872CF75FB2124F5C3CB9841F771",
                        "74C7CE19D979F2016FD61139DD2D4FAE",
                        "BA515C9D9EEF16C7A6A28D451368F54D",
                        "268134922F1D53213447186CFC58C7F1",
                        "F5E64C12A59CAADA80612FAE044B07E2",
                        "BD97575D85216BCE51DA1BB27FC0FE0F",
                        "B02E4386CBD81860F95DBCFAD4F20288"
                    )
                )
                .build()
        )
    }

    /**
     * 初期化の完了通知を受け取る
     */
    private fun onInitialized(status: InitializationStatus) {

    }


    /**
     * This runs on first access to the object, so the flags reflect stored preferences before any
     * status check. Both default to false, which gives DoNotShow in AfterEx mode on a first
     * launch.
     */
    init {
        usedFlag = AppkitPreferenceService.getBoolean("AdService.used", false)
        explainedFlag = AppkitPreferenceService.getBoolean("AdService.explained", false)
    }
}

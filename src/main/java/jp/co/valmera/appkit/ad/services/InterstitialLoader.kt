/*
 * Wraps one interstitial ad for an AdSpot, turning SDK listener events into optional callbacks and
 * copying load results into the spot's shared errorCode. Callers load with reloadAd, check
 * isLoaded, then call showAd. Closing an ad starts the next load automatically.
 */
package jp.co.valmera.appkit.ad.services

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.ad.models.AdSpot

class InterstitialLoader(val adSpot: AdSpot) {

    var retryCount: Int = 0

    /**
     * The unit id is fixed here, so each loader makes the debug-or-release choice only once.
     */
    private val interstitialAd = InterstitialAd(AppkitApplication.instance).apply {
        adUnitId = adSpot.getAdUnitId()
    }

    var failedCallback: ((Int) -> Unit)? = null
    var loadedCallback: (() -> Unit)? = null
    var openedCallback: (() -> Unit)? = null
        private set
    var leftAppCallback: (() -> Unit)? = null
        private set
    var closedCallback: (() -> Unit)? = null


    val isLoaded: Boolean get() = interstitialAd.isLoaded

    fun reloadAd() {
        // -1 marks a load in progress until onAdLoaded clears it or onAdFailedToLoad stores the
        // real code.
        adSpot.errorCode = -1
        interstitialAd.loadAd(AppkitAdAdService.createAdRequest())
    }

    fun clearCallbacks() {
        failedCallback = null
        loadedCallback = null
        openedCallback = null
        leftAppCallback = null
        closedCallback = null
    }

    fun showAd() {
        interstitialAd.show()
    }

    init {
        interstitialAd.adListener = object : AdListener(){
            override fun onAdClosed() {
                // Reloading before the closed callback runs means the next ad is already loading
                // when callers react to the close.
                reloadAd()
                closedCallback?.invoke()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                adSpot.errorCode = errorCode
                failedCallback?.invoke(errorCode)
            }

            override fun onAdLeftApplication() {
                leftAppCallback?.invoke()
            }

            override fun onAdLoaded() {
                adSpot.errorCode = null
                loadedCallback?.invoke()
            }

            override fun onAdOpened() {
                openedCallback?.invoke()
            }
        }
    }
}

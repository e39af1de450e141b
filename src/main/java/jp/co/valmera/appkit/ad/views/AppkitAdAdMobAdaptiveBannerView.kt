/*
 * Hosts an AdMob AdView inside a FrameLayout and loads the footer banner at a size fitted to the
 * screen width. The caller invokes loadAdAndMeasureHeight, which computes an anchored adaptive
 * size, configures and starts the request, and returns the pixel height to reserve. AdLoadListener
 * records the outcome in the footerBanner AdSpot's errorCode. pauseAd, resumeAd and destroy pass
 * lifecycle calls to the AdView.
 */
package jp.co.valmera.appkit.ad.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.ad.models.AdSpot
import jp.co.valmera.appkit.ad.services.AppkitAdAdService
import kotlin.jvm.JvmOverloads

/**
 * Adaptive Ad バナー
 */
class AppkitAdAdMobAdaptiveBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val adView: AdView = AdView(context)
    var adSize: AdSize = AdSize.SMART_BANNER

    fun loadAdAndMeasureHeight(): Int {
        val metrics = AppkitApplication.instance.resources.displayMetrics
        val density = metrics.density
        val widthPixels = metrics.widthPixels
        // Truncates toward zero, so 1080 px at density 2.625 gives 411.4, which becomes 411 dp.
        val widthDp = (widthPixels / density).toInt()
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, widthDp)
        adJustIdCallbackAndLoad()
        // Adds 10 dp to the ad height before converting to pixels, so a 60 dp banner at density
        // 2.625 gives 70 × 2.625 = 183.75, which becomes 183 px.
        return ((adSize.height + 10) * density).toInt()
    }

    private fun adJustIdCallbackAndLoad() {
        val adSpot = AdSpot.footerBanner
        adView.adUnitId = adSpot.getAdUnitId()
        // Uses the size just computed by loadAdAndMeasureHeight, so the loaded ad matches the
        // height that was returned.
        adView.adSize = adSize
        adView.adListener = AdLoadListener(adSpot)
        // -1 until the listener reports the result of this request
        adSpot.errorCode = -1
        adView.loadAd(AppkitAdAdService.createAdRequest())
    }

    fun pauseAd() {
        adView.pause()
    }

    fun resumeAd() {
        adView.resume()
    }

    fun destroy() {
        adView.destroy()
    }

    internal class AdLoadListener(private val adSpot: AdSpot) : AdListener() {
        override fun onAdClosed() {}
        override fun onAdFailedToLoad(errorCode: Int) {
            // errorCode is -1 while a load is pending, the error code after a failure, and null
            // after a success.
            adSpot.errorCode = errorCode
        }

        override fun onAdLeftApplication() {}
        override fun onAdLoaded() {
            adSpot.errorCode = null
        }

        override fun onAdOpened() {}
    }

    /**
     * Runs after the property initializers, so adView already exists when it is added as the only
     * child.
     */
    init {
        addView(adView)
    }
}

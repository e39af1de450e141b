package jp.co.valmera.drill

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.InterstitialAd
import jp.co.valmera.appkit.ad.activities.AppkitAdSplashActivity
import jp.co.valmera.appkit.ad.dialogs.AdClickDialog
import jp.co.valmera.appkit.ad.dialogs.AnimatedAdDialog
import jp.co.valmera.appkit.ad.models.AdSpot
import jp.co.valmera.appkit.ad.services.AppkitAdAdService
import jp.co.valmera.appkit.ad.services.AppkitAdAdService.SplashInterstitialStatus
import jp.co.valmera.appkit.ad.services.InterstitialLoader
import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.drill.activities.DrillIndexActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private fun splash() = Robolectric.buildActivity(AppkitAdSplashActivity::class.java).setup()

    private fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    @Test
    fun splashStatusFollowsTheUsedAndExplainedFlags() {
        AppkitAdAdService.setUsed(false)
        AppkitAdAdService.setExplained(false)
        assertEquals(SplashInterstitialStatus.DoNotShow, AppkitAdAdService.getSplashInterstitialStatus())
        AppkitAdAdService.setUsed(true)
        assertEquals(SplashInterstitialStatus.Explain, AppkitAdAdService.getSplashInterstitialStatus())
        AppkitAdAdService.setExplained(true)
        assertEquals(SplashInterstitialStatus.DoShow, AppkitAdAdService.getSplashInterstitialStatus())
        assertTrue(AppkitPreferenceService.getBoolean("AdService.used", false))
        assertTrue(AppkitPreferenceService.getBoolean("AdService.explained", false))
    }

    @Test
    fun firstStartShowsNoAdAndRecordsTheUse() {
        AppkitAdAdService.setUsed(false)
        val controller = splash()
        assertEquals("Version 1.0.0 1 ", controller.get().findViewById<TextView>(R.id.version_TextView)!!.text)
        idle(900)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        idle(200)
        assertEquals(DrillIndexActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        assertTrue(AppkitPreferenceService.getBoolean("AdService.used", false))
    }

    @Test
    fun backDuringTheSplashKeepsTheMainScreenClosed() {
        AppkitAdAdService.setUsed(false)
        val controller = splash()
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        idle(2000)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun aFailedLoadEndsTheSplashOneSecondLater() {
        AppkitAdAdService.setUsed(true)
        AppkitAdAdService.setExplained(true)
        val controller = splash()
        assertEquals(1, AdSpot.splashInterstitial.errorCode)
        idle(900)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        idle(200)
        assertNotNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun aLoadedAdIsExplainedOnceThenShownAndTheSplashEndsOnReturn() {
        AppkitAdAdService.setUsed(true)
        AppkitAdAdService.setExplained(false)
        val controller = splash()
        field<InterstitialLoader>(controller.get(), "interstitial").loadedCallback!!.invoke()
        idle(9000)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("AdClickDialog") as AdClickDialog
        assertFalse(dialog.isCancelable)
        dialog.dialog!!.findViewById<View>(jp.co.valmera.appkit.ad.R.id.button)!!.performClick()
        assertTrue(AppkitPreferenceService.getBoolean("AdService.explained", false))
        controller.pause().resume()
        assertEquals(DrillIndexActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun footerBannerReservesItsHeightPlusTenDp() {
        val index = Robolectric.buildActivity(DrillIndexActivity::class.java).setup().get()
        val frame = index.findViewById<FrameLayout>(R.id.bottomFrameLayout)!!
        val outer = frame.getChildAt(0) as LinearLayout
        val metrics = index.resources.displayMetrics
        val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(index, (metrics.widthPixels / metrics.density).toInt())
        assertEquals(((size.height + 10) * metrics.density).toInt(), outer.layoutParams.height)
        assertEquals(1, AdSpot.footerBanner.errorCode)
        val listener = (outer.getChildAt(0) as ViewGroup).getChildAt(0).let { (it as com.google.android.gms.ads.AdView).adListener }
        listener.onAdFailedToLoad(2)
        assertEquals(2, AdSpot.footerBanner.errorCode)
        listener.onAdLoaded()
        assertNull(AdSpot.footerBanner.errorCode)
    }

    @Test
    fun closingAnInterstitialReloadsItAndRunsTheCallbackUntilCleared() {
        startIndex()
        val loader = InterstitialLoader(AdSpot.inAppInterstitial)
        var closed = 0
        var failed = 0
        loader.closedCallback = { closed++ }
        loader.failedCallback = { failed++ }
        assertFalse(loader.isLoaded)
        AdSpot.inAppInterstitial.errorCode = 3
        val listener = field<InterstitialAd>(loader, "interstitialAd").adListener
        listener.onAdClosed()
        assertEquals(1, closed)
        assertEquals(-1, AdSpot.inAppInterstitial.errorCode)
        loader.clearCallbacks()
        listener.onAdFailedToLoad(3)
        assertEquals(0, failed)
    }

    @Test
    fun animatedDialogScalesItsContentIn() {
        val index = startIndex()
        val content = TextView(index)
        val dialog = AnimatedAdDialog().apply { adView = content }
        dialog.show(index.supportFragmentManager)
        index.supportFragmentManager.executePendingTransactions()
        assertFalse(dialog.isCancelable)
        assertTrue(content.parent is FrameLayout)
        val animated = dialog.dialog!!.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertEquals(0.1f, animated.scaleX, 0.05f)
        idle(700)
        assertEquals(1f, animated.scaleX, 0.001f)
        assertEquals(1f, animated.scaleY, 0.001f)
    }

    @Test
    fun adConfigMarksIdsWithoutThePrefix() {
        startIndex()
        AdSpot.footerBanner.errorCode = 3
        val text = AppkitAdAdService.describeAdConfig()
        assertTrue(text.startsWith("ads application id\n ng ca app pub override me\nInterstitial\n override me\n"))
        assertTrue(text.contains("FooterAdaptiveBanner\n override me\n errorCode is 3\n"))
        assertEquals(9, Regex("\n override me\n").findAll(text).count())
    }
}

/*
 * Adds a full-width adaptive banner to a subclass's FrameLayout and ties it to the activity
 * lifecycle. addBannerTo creates the banner, starts loading it and takes the height it returns. It
 * wraps the banner in a bottom-aligned LinearLayout with a repeating background and that height,
 * then keeps the view so onPause, onResume and onDestroy can pause, resume and destroy it. Until
 * addBannerTo is called the field is null, so those calls are skipped.
 */
package jp.co.valmera.appkit.ad.activities

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import jp.co.valmera.appkit.activities.AppkitToolbarActivity
import jp.co.valmera.appkit.ad.R
import jp.co.valmera.appkit.ad.views.AppkitAdAdMobAdaptiveBannerView

/**
 * 画面幅いっぱいの、アダプティブなサイズのバナーを表示する機能を持つアクティビティのクラスです。
 * [AppkitToolbarActivity]を継承しています。
 */
abstract class AppkitAdBannerActivity : AppkitToolbarActivity() {

    private var bannerView: AppkitAdAdMobAdaptiveBannerView? = null

    /**
     * 表示とともにバナーを読み込み、開始します。
     *
     * @param layout アプリ画面のメインとなるレイアウト FrameLayout です。
     */
    protected fun addBannerTo(layout: FrameLayout) {
        // バナービューの作成
        val adView = AppkitAdAdMobAdaptiveBannerView(this)
        // This value becomes the container's height in pixels in the layout params below.
        val adSize = adView.loadAdAndMeasureHeight()
        this.bannerView = adView

        // バナー全体の大枠
        val outerContainer = LinearLayout(this).apply {
            setBackgroundResource(R.drawable.appkit_ad_background_banner_repeat)
            gravity = Gravity.BOTTOM
        }
        layout.addView(outerContainer, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                adSize))

        // バナーを追加
        outerContainer.addView(adView, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun onDestroy() {
        bannerView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        bannerView?.pauseAd()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        bannerView?.resumeAd()
    }
}

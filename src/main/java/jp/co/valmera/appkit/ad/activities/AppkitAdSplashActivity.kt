/*
 * Splash screen that may show an interstitial ad before the main screen. startTimer asks the ad
 * service for the splash status. If ads are not to be shown, it marks the service as used and
 * finishes after one second. Otherwise it starts loading an interstitial with an eight-second
 * timeout. A successful load cancels the timeout and shows the ad, first through an explanation
 * dialog when the status is Explain. A failed load finishes after one second. After the ad is
 * shown, the next onResume finishes the splash, and finishSplash drops the loader and its
 * callbacks.
 */
package jp.co.valmera.appkit.ad.activities

import jp.co.valmera.appkit.activities.AppkitSplashActivity
import jp.co.valmera.appkit.ad.dialogs.AdClickDialog
import jp.co.valmera.appkit.ad.models.AdSpot
import jp.co.valmera.appkit.ad.services.AppkitAdAdService
import jp.co.valmera.appkit.ad.services.InterstitialLoader

/**
 * 広告機能に対応したスプラッシュ画面
 */
class AppkitAdSplashActivity : AppkitSplashActivity() {

    /**
     * 読み込まれたインタースティシャル広告
     */
    private var interstitial: InterstitialLoader? = null

    /**
     * 広告を表示した後、画面に戻ってきたらスプラッシュを終了する場合は真。
     */
    private var adShown: Boolean = false

    /**
     * インタースティシャルの読み込みを開始する
     */
    private fun loadAd() {

        // インタースティシャルのユニットIDが空でなければ
        if (AdSpot.splashInterstitial.getAdUnitId().isNotBlank()) {

            // インタースティシャルのロードを開始する
            val interstitial = InterstitialLoader(adSpot = AdSpot.splashInterstitial)
            interstitial.loadedCallback = { onAdLoaded() }
            interstitial.failedCallback = { onAdFailed() }
            interstitial.reloadAd()
            this.interstitial = interstitial
        }
    }

    /**
     * インタースティシャルの読み込みに失敗した時の処理
     */
    private fun onAdFailed() {
        // After finishSplash has cleared interstitial, a late callback is ignored here.
        if (interstitial == null) return
        // 表示できなかったので1秒後にスプラッシュを終了する
        scheduleFinish(1000)
    }

    /**
     * インタースティシャルの読み込みが完了した時の処理
     */
    private fun onAdLoaded() {
        // Same guard as in onAdFailed, so a load finishing after the splash has closed shows
        // nothing.
        if (interstitial == null) return

        // 自動終了タイマーを止める
        cancelScheduledFinish()

        // 表示状態に応じて処理を変える
        when (AppkitAdAdService.getSplashInterstitialStatus()) {
            AppkitAdAdService.SplashInterstitialStatus.Explain -> {
                // 説明ダイアログを表示して、ユーザーが操作したタイミングで広告を表示する
                val clickDialog = AdClickDialog()
                clickDialog.clickCallback = {
                    AppkitAdAdService.setExplained(true)
                    showInterstitial()
                }
                clickDialog.show(supportFragmentManager)
            }
            else -> showInterstitial()
        }
    }

    /**
     * インタースティシャルを表示し、画面に戻ってきたらスプラッシュを終了するようにする
     */
    private fun showInterstitial() {
        interstitial?.showAd()
        adShown = true
    }

    /**
     * スプラッシュ画面の終了タイミングを決める処理を差し替えて、
     * インタースティシャルの読み込みと表示を行う。
     */
    override fun startTimer() {
        val service = AppkitAdAdService
        val intervalMillis = when (service.getSplashInterstitialStatus()) {
            AppkitAdAdService.SplashInterstitialStatus.DoNotShow -> {
                service.setUsed(true)
                1000L   // 1秒で終了
            }
            else -> {
                // 表示する場合は、インタースティシャルの読み込みを開始する
                loadAd()
                // If the ad unit ID is blank, loadAd starts nothing and this timer alone ends the
                // splash after eight seconds.
                8000L // 8秒以内に読み込みが完了しなければタイムアウト扱いとする
            }
        }

        scheduleFinish(intervalMillis)
    }

    /**
     * スプラッシュを閉じる時に、読み込み済みの広告の参照を破棄する
     */
    override fun finishSplash() {
        interstitial?.clearCallbacks()
        interstitial = null

        super.finishSplash()
    }

    /**
     * 広告表示後に画面へ戻ってきたらスプラッシュ画面を閉じる
     */
    override fun onResume() {
        super.onResume()
        // Only showInterstitial sets adShown, so a resume before any ad is shown leaves the timer
        // or the ad load to end the splash.
        if (adShown) {
            finishSplash()
        }
    }
}

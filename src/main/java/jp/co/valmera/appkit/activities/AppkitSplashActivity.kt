package jp.co.valmera.appkit.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.databinding.SplashLayoutBinding
import jp.co.valmera.appkit.services.AppInfo

/**
 * 起動画像を一定時間表示し、ユーザーがバックキーを押下した場合はメイン画面へ遷移しない基底クラスです。
 *
 * Implements a timed splash screen. When the back key is pressed,
 * the main screen is not launched. This is a base class used for launching the app.
 */
open class AppkitSplashActivity : AppCompatActivity() {
    /**
     * Timer Handler
     */
    private var handler: Handler? = null

    /**
     * スプラッシュを終了する Runnable
     */
    private val splashRunnable: Runnable by lazy {
        // One Runnable instance is reused so that removeCallbacks matches the one that was posted.
        Runnable {
            finishSplash()
        }
    }

    /**
     * Back button pressed
     */
    private var backPressed = false

    /**
     * ViewBinding
     */
    private lateinit var binding: SplashLayoutBinding

    /**
     * タイマー開始
     *
     * 基底クラスでは指定時間(1秒)経過後に自動的にスプラッシュ画面を閉じます。
     *
     * 派生クラスでオーバーライドすれば、独自の挙動を持ったスプラッシュを実装できます。
     */
    open fun startTimer() {
        scheduleFinish(1000L)
    }

    /**
     * スプラッシュを終了してメイン画面へ遷移する処理
     * 派生クラスでは必要に応じて override して、追加の処理を行えます。
     */
    open fun finishSplash() {

        // タイマー削除
        cancelScheduledFinish()

        // If the back key was pressed during the splash, the main screen never opens and the
        // splash is left as is.
        if(!backPressed){
            // メイン画面へ遷移
            val app = application as AppkitApplication
            // This throws if the application is not an AppkitApplication.
            startActivity(Intent(this, app.activityClass.java))

            // 遷移アニメーションを無効化
            overridePendingTransition(0, 0)

            // メモリから消す
            finish()
        }
    }

    /**
     * 既存のタイマーを止めてから、指定時間後にスプラッシュを終了するタイマーを開始する
     */
    protected fun scheduleFinish(delayMillis: Long) {
        // Any earlier post is removed first, so only one finish is ever pending. A second call
        // restarts the delay instead of adding another.
        cancelScheduledFinish()
        handler = Handler(Looper.getMainLooper()).also {
            it.postDelayed(splashRunnable, delayMillis)
        }
    }

    /**
     * スプラッシュ終了タイマーを止める
     */
    protected fun cancelScheduledFinish() {
        handler?.removeCallbacks(splashRunnable)
        handler = null
    }

    /**
     * 画面作成
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewBinding
        binding = SplashLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // アプリバージョンの表示
        binding.versionText.text = AppInfo.versionLabel

        // タイマー開始
        startTimer()
    }

    /**
     * バックキーが押されたらフラグを入れる
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A later non-back key resets the flag to false, so only the most recent key press counts.
        backPressed = keyCode == KeyEvent.KEYCODE_BACK
        return super.onKeyDown(keyCode, event)
    }
}

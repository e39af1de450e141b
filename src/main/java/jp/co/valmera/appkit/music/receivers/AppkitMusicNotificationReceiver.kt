/*
 * Extends the media-button receiver so it also handles notification taps and notification removal.
 * createPendingIntent builds a broadcast aimed at the app's only media-button receiver, tagged
 * with an Action name. onReceive hands the intent to the base class and then calls onContentClick
 * or onDelete on the callback. The callback lives in the companion object, so every receiver
 * instance shares it. When no callback is registered, incoming intents are dropped before the base
 * class sees them.
 */
package jp.co.valmera.appkit.music.receivers

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.media.session.MediaButtonReceiver

class AppkitMusicNotificationReceiver : MediaButtonReceiver() {
    interface Callback {
        /**
         * 通知がクリックされた時
         */
        fun onContentClick()

        /**
         * 通知が削除された時
         */
        fun onDelete()
    }

    companion object {
        /**
         * Because this sits in the companion, setCallback or clearCallback on any instance changes
         * it for all instances.
         */
        private var callback: Callback? = null

        /**
         * @param context コンテキスト
         * @return メディアボタン用レシーバが1つだけ見つかればそのComponentName、そうでなければnull
         */
        @SuppressLint("QueryPermissionsNeeded")
        private fun findReceiver(context: Context): ComponentName? {
            // メディアボタン用レシーバを取得
            val mediaButtonReceiverIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
                .setPackage(context.packageName)
            // The query only covers receivers in this package. Zero matches, or more than one,
            // give null.
            val resolveInfo = context.packageManager.queryBroadcastReceivers(mediaButtonReceiverIntent, 0)
            if (resolveInfo.size == 1) {
                val activityInfo = resolveInfo[0].activityInfo
                return ComponentName(activityInfo.packageName, activityInfo.name)
            }
            return null
        }

        /**
         * 通知用のPendingIntentを作成する
         * @param context コンテキスト
         * @param action アクション
         * @return 通知用のPendingIntent、メディアボタン用レシーバが特定できなければnull
         */
        fun createPendingIntent(context: Context, action: Action): PendingIntent? {
            // If no single receiver can be found, no pending intent is built.
            val receiver = findReceiver(context) ?: return null
            val intent = Intent(Intent.ACTION_MEDIA_BUTTON).apply {
                component = receiver
                putExtra("MusicNotificationReceiver.Action", action.name)
            }

            // Both actions share the same intent action and component and differ only in extras,
            // and PendingIntent matching ignores extras. Using the enum's hash as the request code
            // keeps the CONTENT and DELETE pending intents apart.
            return PendingIntent.getBroadcast(context, action.hashCode(), intent, 0)
        }
    }

    enum class Action {
        CONTENT,
        DELETE,
    }

    fun clearCallback() {
        callback = null
    }

    fun setCallback(callback: Callback) {
        Companion.callback = callback
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Without a callback, the method returns before the base class sees the intent.
        val cb = callback ?: return
        super.onReceive(context, intent)

        // Intents without the extra, such as ordinary media buttons, only reach the base class.
        // Unknown action names are ignored.
        if (intent.hasExtra("MusicNotificationReceiver.Action")) {
            when (intent.getStringExtra("MusicNotificationReceiver.Action")) {
                Action.CONTENT.name -> cb.onContentClick()
                Action.DELETE.name -> cb.onDelete()
            }
        }
    }
}

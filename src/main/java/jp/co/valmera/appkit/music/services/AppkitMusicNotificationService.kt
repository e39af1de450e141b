/*
 * Builds and posts the media-style notification for the browser service's session. The owner
 * registers `callback` on a MediaControllerCompat, and each metadata or playback change then calls
 * buildNotification. buildNotification reads the controller's metadata and state, and it returns a
 * notification only when the session is active, metadata exists and the state differs from
 * `lastPlaybackState`. The callbacks post that result under id 1. The action buttons and the
 * delete and tap intents are created lazily on the first build; construction clears the app's
 * notifications, and session destruction cancels id 1.
 */
package jp.co.valmera.appkit.music.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver
import jp.co.valmera.appkit.music.R
import jp.co.valmera.appkit.music.receivers.AppkitMusicNotificationReceiver
import jp.co.valmera.appkit.music.state.MusicRegistry

/**
 * Appkit - 音楽再生バックグランドノティフィケーション
 * MediaBrowserServiceで起動されることを前提
 *
 * @property service 音楽再生バックグランドサービス
 */
class AppkitMusicNotificationService(private val service: AppkitMusicBrowserService) {
    companion object

    /**
     * メインアクティビティクラス名
     */
    private val channelId : String = MusicRegistry.getActivityClass()?.name ?: "NONE"

    /**
     * 前回の再生状態
     */
    private var lastPlaybackState: Int = PlaybackStateCompat.STATE_NONE

    /**
     * 通知マネージャー
     */
    private val notificationManager: NotificationManager by lazy {
        // Lazy, but the init block calls cancelAll, so the lookup happens during construction.
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * 「前へ」のアクション
     */
    private val prevAction: NotificationCompat.Action by lazy {
        // MediaButtonReceiver builds each PendingIntent for one PlaybackStateCompat action, so a
        // tap reaches the session as a media button event and does not call the player directly.
        NotificationCompat.Action(
            R.drawable.exo_controls_previous, "PREVIOUS",
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                service,
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            )
        )
    }

    /**
     * 「一時停止」のアクション
     */
    private val pauseAction: NotificationCompat.Action by lazy {
        NotificationCompat.Action(
            R.drawable.exo_controls_pause,"PAUSE",
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                service,
                PlaybackStateCompat.ACTION_PAUSE
            )
        )
    }

    /**
     * 「再生」のアクション
     */
    private val playAction: NotificationCompat.Action by lazy {
        NotificationCompat.Action(
            R.drawable.exo_controls_play,"PLAY",
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                service,
                PlaybackStateCompat.ACTION_PLAY
            )
        )
    }
    
    /**
     * 「次へ」のアクション
     */
    private val nextAction: NotificationCompat.Action by lazy {
        NotificationCompat.Action(
            R.drawable.exo_controls_next, "NEXT",
            MediaButtonReceiver.buildMediaButtonPendingIntent(
                service,
                PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            )
        )
    }

    /**
     * 削除された時のアクションのインテント
     */
    private val mDeleteIntent : PendingIntent? by lazy {
        // Nullable because the receiver's factory returns PendingIntent?; a null here goes
        // straight into setDeleteIntent.
        AppkitMusicNotificationReceiver.createPendingIntent(
            service,
            AppkitMusicNotificationReceiver.Action.DELETE
        )
    }

    /**
     * タップされた時のアクションのインテント
     */
    private val mContentIntent : PendingIntent? by lazy {
        AppkitMusicNotificationReceiver.createPendingIntent(service, AppkitMusicNotificationReceiver.Action.CONTENT)
    }

    /**
     * メディアセッションの状態が変更された時のコールバック
     */
    private val mediaControllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        /**
         * メタデータが変更された時
         *
         * @param metaData メタデータ
         */
        override fun onMetadataChanged(metaData: MediaMetadataCompat?) {
            // 通知を更新する
            buildNotification()?.let {
                // Id 1 is shared with cancelNotification, so each notify replaces the same
                // notification and a cancel removes it.
                notificationManager.notify(1, it)
            }
        }

        /**
         * 再生状態が変更された時
         *
         * @param state 再生状態
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            // A null result (inactive session, no metadata or unchanged state) posts nothing and
            // leaves the current notification as it is.
            buildNotification()?.let {
                notificationManager.notify(1, it)
            }
        }

        /**
         * セッションが終了された時
         */
        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            cancelNotification()
        }
    }

    init {
        // Clears every notification this app has posted, not only id 1.
        notificationManager.cancelAll()
    }

    /**
     * MediaControllerに登録するコールバック
     */
    val callback : MediaControllerCompat.Callback get() = mediaControllerCallback

    /**
     * NotificationChannelの作成
     *
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // The channel is created only once per id; channelId is the registered activity class
        // name, or "NONE" when none is registered.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            // Low importance shows the notification without sound.
            val mChannel = NotificationChannel(channelId, "バックグラウンド再生", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * 通知の作成
     * @return 作成された通知
     */
    fun buildNotification(): Notification? {
        val session = service.session
        // onPlay in the playback service sets isActive to true, and onStop sets it to false.
        if (!session.isActive) {
            return null
        }

        val mediaController = session.controller
        val metaData = mediaController.metadata

        if (metaData == null) {
            return null
        }
        
        val currentPlaybackState = mediaController.playbackState.state

        // Two STATE_PLAYING changes in a row give one notification; the second call returns null
        // here. A metadata change while the state stays the same also returns null.
        if (currentPlaybackState == lastPlaybackState) return null

        // Stored only after the early returns above, so a build that was rejected for an inactive
        // session or missing metadata keeps the previous state.
        lastPlaybackState = currentPlaybackState

        // Channels exist only from API 26; below that, the builder ignores channelId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }

        val builder = NotificationCompat.Builder(service, channelId)

        val description = metaData.description
        builder.setContentTitle(description.title)
        // 小さいアイコン
        builder.setSmallIcon(R.drawable.appkit_music_notification)
        // スワイプされて消された時のインテントを設定
        builder.setDeleteIntent(mDeleteIntent)
        // 通知がタップされた時のインテントを設定
        builder.setContentIntent(mContentIntent)
        // ロック画面の可視設定
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // コントロールを表示
        val mediaStyle = androidx.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(session.sessionToken)
                .setShowActionsInCompactView(1)

        // ロック画面で音楽コントロールとしても使用できる
        builder.setStyle(mediaStyle)
        // 通知バーの色
        builder.color = Color.BLACK

        // Actions are added in the order previous, play/pause, next, so the index 1 given to
        // setShowActionsInCompactView is the play/pause button.
        builder.addAction(prevAction)

        // Buffering counts as playing, so the button offers pause while loading; every other
        // state, such as paused, stopped, none or error, shows play.
        if (currentPlaybackState == PlaybackStateCompat.STATE_PLAYING || currentPlaybackState == PlaybackStateCompat.STATE_BUFFERING) {
            builder.addAction(pauseAction)
        } else {
            builder.addAction(playAction)
        }

        builder.addAction(nextAction)

        return builder.build()
    }

    /**
     * 通知をキャンセル
     */
    fun cancelNotification() {
        // Removes only id 1, which is the one notification this class posts.
        notificationManager.cancel(1)
    }
}

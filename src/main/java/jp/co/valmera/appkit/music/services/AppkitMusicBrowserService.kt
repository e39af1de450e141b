/*
 * Hosts the media session for music playback. onCreate checks that MusicRegistry holds an activity
 * class and that the session has a token; if either is missing, it reports failure and stops
 * itself. Otherwise the session sends transport commands to the playback service's callback, and
 * the notification service listens for controller changes. The queue and browse list come from
 * MediaQueue, and audio focus is requested. Every 500 ms the position is pushed into the session
 * while playing. onDestroy then removes the timer and releases playback, the notification, audio
 * focus and the session, in that order.
 */
package jp.co.valmera.appkit.music.services

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import com.google.android.exoplayer2.Player
import jp.co.valmera.appkit.music.state.MusicRegistry

class AppkitMusicBrowserService : MediaBrowserServiceCompat() {
    /**
     * Assigned in onCreate. onDestroy and the focus handler use it on the assumption that it is
     * already set.
     */
    lateinit var session: MediaSessionCompat

    /**
     * Bound to the main looper, so position updates run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so onDestroy can remove it. It stays null when setup fails.
     */
    private var positionUpdater: Runnable? = null

    enum class CustomAction {
        SPEED;
    }

    companion object {
        private fun onAudioFocusChanged(service: AppkitMusicBrowserService, focusChange: Int) {
            when (focusChange) {
                // A transient loss pauses and a permanent loss stops. Regaining focus, or any
                // other value, does nothing, so playback does not resume on its own.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    service.session.controller.transportControls.pause()
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    service.session.controller.transportControls.stop()
                }
            }
        }
    }

    /**
     * オーディオフォーカス管理用のAudioManager
     */
    private val mAudioManager = lazy {
        // Created lazily, so the system service is looked up only when focus is first requested or
        // abandoned.
        getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * 音楽ファイル管理サービス
     */
    val musicResourceManager by lazy { MediaQueue() }

    /**
     * 音楽再生管理サービス
     */
    val musicPlaybackService by lazy { AppkitMusicPlaybackService(this) }

    /**
     * 音楽通知管理サービス
     */
    val musicNotificationService by lazy { AppkitMusicNotificationService(this) }

    /**
     * 状態を更新
     */
    fun updatePlaybackState() {
        // 再生サービスの状態をPlaybackStateCompatの状態に変換
        val state = when (musicPlaybackService.playbackState) {
            // Buffering and ended map to buffering and stopped. Ready becomes playing or paused
            // depending on play-when-ready, and idle or any other value becomes none.
            Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
            Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            Player.STATE_READY -> {
                if (musicPlaybackService.isPlayWhenReady) {
                    PlaybackStateCompat.STATE_PLAYING
                } else {
                    PlaybackStateCompat.STATE_PAUSED
                }
            }
            Player.STATE_IDLE -> PlaybackStateCompat.STATE_NONE
            else -> PlaybackStateCompat.STATE_NONE
        }

        // The same actions are offered whatever the state, so play and pause stay available even
        // when stopped.
        val stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                (PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        or PlaybackStateCompat.ACTION_PLAY
                        or PlaybackStateCompat.ACTION_STOP
                        or PlaybackStateCompat.ACTION_PAUSE)
            )
            .setState(
                state,
                musicPlaybackService.currentPosition,
                musicPlaybackService.playbackSpeed
            )

        session.setPlaybackState(stateBuilder.build())
    }

    override fun onCreate() {
        super.onCreate()
        // The class's simple name is used as the session tag.
        session = MediaSessionCompat(baseContext, javaClass.simpleName)
        val activityClass = MusicRegistry.getActivityClass()

        if (
            activityClass == null
            || session.sessionToken == null
        ) {
            // サービス接続失敗
            val serviceCallback = MusicRegistry.getServiceCallback()
            // The failure callback is optional. If none is registered, the service just stops.
            serviceCallback?.onConnectionFailed()

            // サービス終了
            stopSelf()
        }
        else {
            session.setCallback(musicPlaybackService.callback)
            session.setSessionActivity(
                PendingIntent.getActivity(
                    this,
                    100,
                    Intent(this, activityClass).apply {
                        // SINGLE_TOP brings back the existing activity when it is already on top,
                        // instead of stacking a copy.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    },
                    PendingIntent.FLAG_CANCEL_CURRENT,
                )
            )
            session.controller.registerCallback(musicNotificationService.callback)
            session.setQueue(musicResourceManager.queueItems)
            // The token is published only after the callbacks and queue are in place, so
            // connecting browser clients see a session that is ready.
            sessionToken = session.sessionToken

            // サービス起動
            startService(Intent(applicationContext, AppkitMusicBrowserService::class.java))

            // オーディオフォーカス取得
            mAudioManager.value.requestAudioFocus(
                audioFocusListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN,
            )

            // 再生位置の定期更新
            positionUpdater = object : Runnable {
                override fun run() {
                    // Only a playing state is refreshed. The runnable reposts itself every time,
                    // so the loop runs until onDestroy removes it.
                    if (musicPlaybackService.isPlaying) {
                        updatePlaybackState()
                    }
                    handler.postDelayed(this, 500)
                }
            }
            handler.postDelayed(positionUpdater!!, 500)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The position timer is removed before playback is released, so no further updates read
        // the released player.
        positionUpdater?.let {
            handler.removeCallbacks(it)
        }
        musicPlaybackService.release()
        musicNotificationService.cancelNotification()
        mAudioManager.value.abandonAudioFocus(audioFocusListener)
        session.isActive = false
        session.release()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        // Every caller gets the same root id, "root", with no extras, and onLoadChildren depends
        // on that id.
        return BrowserRoot("root", null)
    }

    override fun onLoadChildren(
        parentMediaId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // For example, a request for "root" returns MediaQueue's browseItems, while any other id
        // returns an empty list.
        if (parentMediaId == "root") {
            result.sendResult(musicResourceManager.browseItems)
        }
        else {
            // 子要素の検索は未対応
            result.sendResult(mutableListOf())
        }
    }

    /**
     * This is declared below onCreate, but property initializers run during construction, so it is
     * already set when onCreate requests focus.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        onAudioFocusChanged(this, focusChange)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        // When the app's task is removed, the service stops itself, and onDestroy's cleanup
        // follows.
        stopSelf()
    }
}

/*
 * Wraps a lazily built SimpleExoPlayer and exposes a MediaSessionCompat.Callback that turns
 * session commands into player calls. onPlayFromMediaId gets metadata from the service's resource
 * manager and builds a progressive source from the first non-blank of a file path, a raw resource
 * id or an asset URI. The skip callbacks ask the manager for the neighbour of the current
 * `mediaId` and go back through onPlayFromMediaId followed by onPlay. The player's listener calls
 * service.updatePlaybackState on each state change, and the read-only properties pass the player's
 * own values through.
 */
package jp.co.valmera.appkit.music.services

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import java.io.File
import jp.co.valmera.appkit.AppkitApplication

/**
 * Appkit - メディア再生メインサービス
 *
 * @property service
 */
class AppkitMusicPlaybackService(private val service: AppkitMusicBrowserService) {
    /**
     * 再生できない項目を飛ばす方向 (true: 前へ / false: 次へ)
     */
    var skipBackward : Boolean = true

    /**
     * This stays empty until an item is chosen in onPlayFromMediaId, and onSkipToNext and onSkipToPrevious look up their neighbours relative
     * to it.
     */
    private var mediaId : String = ""

    /**
     * 再生時間
     */
    val duration : Long get() = exoPlayer.duration

    /**
     * 再生位置
     */
    val currentPosition : Long get() = exoPlayer.currentPosition

    /**
     * 再生当時か
     */
    val isPlayWhenReady : Boolean get() = exoPlayer.playWhenReady


    /**
     * 再生状態
     */
    val playbackState : Int get() = exoPlayer.playbackState

    /**
     * 再生スピード
     */
    val playbackSpeed : Float get() = exoPlayer.playbackParameters.speed

    /**
     * 再生中か
     */
    val isPlaying : Boolean get() = exoPlayer.playbackState == Player.STATE_READY && exoPlayer.playWhenReady

    /**
     * Callback of media session
     */
    val callback: MediaSessionCompat.Callback = object : MediaSessionCompat.Callback() {
        /**
         * Appkitが再生されたき
         * Playerを再生状態にする
         *
         */
        override fun onPlay() {
            // Activating the session lets buildNotification produce a notification. playWhenReady
            // starts playback once the prepared source is ready.
            service.session.isActive = true
            exoPlayer.playWhenReady = true
        }

        /**
         * Appkitが一時停止された時
         * Playerを一時停止状態にする
         *
         */
        override fun onPause() {
            // Only clears playWhenReady, so the loaded source and position stay and onPlay resumes
            // from the same spot.
            exoPlayer.playWhenReady = false
        }

        /**
         * Appkitが停止された時
         * Playerを一時停止し、ノティフィケーションをキャンセルし、ServiceをStop
         */
        override fun onStop() {
            // onPause runs first, then the notification is cancelled and the session deactivated before
            // the service stops.
            onPause()
            service.musicNotificationService.cancelNotification()
            service.session.isActive = false
            service.stopSelf()
        }

        /**
         * 再生する
         *
         * @param id id
         * @param extras バンドルデータ
         */
        override fun onPlayFromMediaId(id: String?, extras: Bundle?) {
            if (id != null) {
                // Set before the source is checked, so after an unplayable item the following skip
                // moves on from that item rather than from the last item that played.
                mediaId = id
                val metadata = service.musicResourceManager.getMetadataById(id)

                val mediaUri = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
                // getLong returns 0 for a missing key, and the branch below treats 0 as no
                // resource.
                val mediaResourceId = metadata.getLong("MEDIA_RESOURCE_ID").toInt()
                val mediaAssetsUri = metadata.getString("MEDIA_ASSETS_URI")

                // A non-blank media URI wins even when its file is missing; the result is then
                // null, and the resource id and asset URI are not consulted.
                val mediaSource = if (mediaUri.isNotBlank()) {
                    val file = File(mediaUri)

                    // The same string is tested as a local file path and then parsed as a Uri; a
                    // plain path has no scheme, and DefaultDataSource reads such a Uri as a file.
                    if (file.exists()) {
                        val uri = Uri.parse(mediaUri)
                        val mediaItem = MediaItem.Builder()
                            .setUri(uri)
                            .build()
                        // DefaultDataSourceFactory picks the file, content, raw resource or
                        // network reader from the Uri scheme.
                        val dataSourceFactory = DefaultDataSourceFactory(
                            service,
                            Util.getUserAgent(
                                service,
                                service.packageName
                            )
                        )

                        ProgressiveMediaSource.Factory(dataSourceFactory)
                            .createMediaSource(mediaItem)
                    } else {
                        null
                    }
                } else if (mediaResourceId != 0) {
                    val uri = RawResourceDataSource.buildRawResourceUri(mediaResourceId)
                    val mediaItem = MediaItem.Builder()
                        .setUri(uri)
                        .build()
                    val dataSourceFactory = DefaultDataSourceFactory(
                        service,
                        Util.getUserAgent(
                            service,
                            service.packageName
                        )
                    )

                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(mediaItem)
                } else if (mediaAssetsUri.isNotBlank()) {
                    val uri = Uri.parse(mediaAssetsUri)
                    val mediaItem = MediaItem.Builder()
                        .setUri(uri)
                        .build()
                    // The factory creates a new AssetDataSource for each read the source starts.
                    val dataSourceFactory = DataSource.Factory {
                        // Assets are read through the application context from AppkitApplication,
                        // not through service.
                        AssetDataSource(AppkitApplication.instance)
                    }
                    val extractorsFactory = DefaultExtractorsFactory()
                    // Makes the MP4 extractor ignore edit lists, so asset MP4 files play on their
                    // raw sample timeline.
                    extractorsFactory.setMp4ExtractorFlags(Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS)

                    ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(mediaItem)
                } else {
                    null
                }

                if (mediaSource != null) {
                    // Replaces the previous item, and prepare starts loading. Playback begins once
                    // onPlay sets playWhenReady, which every skip and queue callback does right
                    // after this call.
                    exoPlayer.setMediaSource(mediaSource)
                    exoPlayer.prepare()

                    // Set only for a playable item; this is what the session's controller
                    // callbacks, such as onMetadataChanged, see for the new item.
                    service.session.setMetadata(metadata)
                } else {
                    // An unplayable item is skipped in the direction last taken. onSkipToPrevious sets skipBackward
                    // to true and onSkipToNext sets it to false, and skipBackward starts as true, so the first
                    // skip goes to the previous item.
                    if (skipBackward) {
                        onSkipToPrevious()
                    } else {
                        onSkipToNext()
                    }
                }

            }
        }

        /**
         * 指定されたシークする
         *
         * @param pos シークする時間
         */
        override fun onSeekTo(pos: Long) {
            // Seeks within the current item, with the position in milliseconds.
            exoPlayer.seekTo(pos)
        }

        /**
         * 指定されたモードをPlayerに設定する
         *
         * @param mode モード
         */
        override fun onSetRepeatMode(mode: Int) {
            // The value passes through unchanged: PlaybackStateCompat's REPEAT_MODE_NONE, ONE and
            // ALL (0, 1, 2) match Player's REPEAT_MODE_OFF, ONE and ALL (0, 1, 2).
            exoPlayer.repeatMode = mode
        }

        /**
         * 次のキューを再生する
         */
        override fun onSkipToNext() {
            skipBackward = false

            // Looks up from mediaId, which onPlayFromMediaId has already moved onto any unplayable
            // item it tried, so repeated skips advance one item at a time.
            val nextMediaId =
                service.musicResourceManager.getNextMediaId(mediaId)
            // onPlayFromMediaId runs before onPlay, so when it skips an unplayable item, onPlay still runs afterwards.
            onPlayFromMediaId(nextMediaId, null)
            onPlay()
        }

        /**
         * 前のキューを再生する
         */
        override fun onSkipToPrevious() {
            skipBackward = true

            val previousMediaId =
                service.musicResourceManager.getPreviousMediaId(mediaId)
            // Same steps as onSkipToNext, going backward from mediaId.
            onPlayFromMediaId(previousMediaId, null)
            onPlay()
        }

        /**
         * 再生対象を選択する
         *
         * @param id
         */
        override fun onSkipToQueueItem(id: Long) {
            // The queue item id is used as an index into mediaIds; for example, id 2 plays the
            // third entry. skipBackward is left as it was, so an unplayable pick skips in the last
            // direction used.
            val mediaId =
                service.musicResourceManager.mediaIds[id.toInt()]
            onPlayFromMediaId(mediaId, null)
            onPlay()
        }

        /**
         * カスタムアクションの処理をする
         * 再生スピードの変更
         *
         * @param action アクション
         * @param extras バンドルデータ
         */
        override fun onCustomAction(action: String?, extras: Bundle?) {
            // Speed is read from extras under the action's own name: action SPEED with SPEED=1.5
            // in extras plays at 1.5x and keeps the current pitch. PlaybackParameters requires a
            // speed above 0, so that key must hold a positive value.
            if (action == AppkitMusicBrowserService.CustomAction.SPEED.name) {
                extras?.let {
                    val speed = it.getFloat(action)
                    exoPlayer.playbackParameters = PlaybackParameters(speed, exoPlayer.playbackParameters.pitch)
                }
            }
        }
    }

    /**
     * EXOPlayer インスタンス
     */
    private val exoPlayer : SimpleExoPlayer by lazy {
        // Built on first use by any callback, property or release, and built once per instance,
        // since the lazy holds the same player afterwards.
        SimpleExoPlayer.Builder(service).build().apply {
            // プレイヤーの変化を監視
            this.addListener(object : Player.Listener {
                // Called for changes to both playWhenReady and playbackState, so pause and resume
                // reach the service as well as buffering and ending.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    // The service rebuilds its reported playback state from the properties above.
                    service.updatePlaybackState()
                }
            })
        }
    }

    /**
     * リリース
     * Playerを停止し、解放する
     *
     */
    fun release() {
        // Stops before releasing. If no earlier call built the player, this line builds it first.
        // After release the lazy property still returns this released instance, so no player calls
        // should follow.
        exoPlayer.stop()
        exoPlayer.release()
    }
}

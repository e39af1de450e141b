/*
 * Plays one audio asset at a time through a single ExoPlayer that is built lazily. playUri sets up
 * and prepares a progressive source that reads from the app assets. play then starts or resumes
 * playback and registers a callback for the end of playback. pause, stop and setVolume act on the
 * same player. The player is created on its first use with the stored audio player volume and with
 * repeat turned off.
 */
package jp.co.valmera.appkit.audio

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource
import jp.co.valmera.appkit.AppkitApplication

class AppkitAudioPlayerService {
    /**
     * Holds the one shared player, so the builder in newExoPlayer runs only once.
     */
    private val exoPlayerLazy: Lazy<SimpleExoPlayer> = lazy {
        newExoPlayer
    }
    private var completionCallback: (() -> Unit)? = null
    /**
     * Each read of this getter builds a new player, which is why it is read only through
     * exoPlayerLazy.
     */
    private val newExoPlayer: SimpleExoPlayer
        get() = SimpleExoPlayer.Builder(AppkitApplication.instance)
            .build().apply {
                volume = AppkitAudioVolume.audioPlayerVolume
                repeatMode = Player.REPEAT_MODE_OFF
                addListener(object : Player.Listener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        // The callback is read when the end is reached, so the one passed to the
                        // latest play call is the one that fires.
                        if (playbackState == Player.STATE_ENDED) completionCallback?.invoke()
                    }
                })
            }

    private fun setMediaSourceAndPrepare(mediaSource: MediaSource) {
        exoPlayer.setMediaSource(mediaSource)
        // Prepares the source without starting it; sound begins only when play sets playWhenReady.
        exoPlayer.prepare()
    }

    private val exoPlayer: SimpleExoPlayer
        get() = exoPlayerLazy.value

    fun pause() {
        exoPlayer.playWhenReady = false
    }

    fun play(callback: (() -> Unit)?) {
        // Replaces any earlier callback, and passing null clears it.
        completionCallback = callback
        exoPlayer.playWhenReady = true
    }

    fun playUri(uriString: String) {
        val uri = Uri.parse(uriString)
        // Every read goes through AssetDataSource, so uriString must name a file in the app's
        // assets.
        val dataSourceFactory = DataSource.Factory { createAssetDataSource() }
        val extractors = DefaultExtractorsFactory()
        extractors.setMp4ExtractorFlags(Mp4Extractor.FLAG_WORKAROUND_IGNORE_EDIT_LISTS)
        val mediaItem = MediaItem.Builder().setUri(uri).build()
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractors).createMediaSource(mediaItem)
        setMediaSourceAndPrepare(mediaSource)
    }

    fun stop() {
        pause()
        // Rewinds to the start and leaves the source prepared, so a later play starts over without
        // calling playUri again.
        exoPlayer.seekTo(0)
    }

    fun setVolume(volume: Float) {
        exoPlayer.volume = volume
    }

    fun release() {
        // Stops playback through ExoPlayer's stop, and the same player instance stays in
        // exoPlayerLazy.
        exoPlayer.stop()
    }

    companion object {
        private fun createAssetDataSource(): DataSource {
            return AssetDataSource(AppkitApplication.instance)
        }
    }
}

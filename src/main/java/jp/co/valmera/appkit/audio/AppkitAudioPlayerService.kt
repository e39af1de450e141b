package jp.co.valmera.appkit.audio

import android.net.Uri
import com.google.android.exoplayer2.b2
import com.google.android.exoplayer2.f1
import com.google.android.exoplayer2.i2.h
import com.google.android.exoplayer2.o1
import com.google.android.exoplayer2.source.c0
import com.google.android.exoplayer2.source.h0
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.k
import jp.co.valmera.appkit.AppkitApplication

class AppkitAudioPlayerService {
    /**
     * One player per service, built on first use of exoPlayer.
     */
    private val exoPlayerLazy: Lazy<b2> = lazy {
        newExoPlayer
    }
    private var completionCallback: (() -> Unit)? = null
    /**
     * Builds a new player on every read, so it is read only through exoPlayerLazy.
     */
    private val newExoPlayer: b2
        get() = b2.b_2(AppkitApplication.appContext())
            .x().apply {
                // Starts from the stored volume. Later changes reach this player only through
                // setVolume.
                D0(AppkitAudioVolume.audioPlayerVolume)
                A0(0)
                e0(object : o1.e {
                    override fun H(playWhenReady: Boolean, playbackState: Int) {
                        // Reads completionCallback when the event fires, so the latest play()
                        // callback is the one called.
                        if (playbackState == 4) completionCallback?.invoke()
                    }
                })
            }

    private fun setMediaSourceAndPrepare(mediaSource: c0) {
        exoPlayer.x0(mediaSource)
        exoPlayer.s0()
    }

    private val exoPlayer: b2
        get() = exoPlayerLazy.value

    fun pause() {
        exoPlayer.y0(false)
    }

    fun play(callback: (() -> Unit)?) {
        completionCallback = callback
        exoPlayer.y0(true)
    }

    fun playUri(uriString: String) {
        val uri = Uri.parse(uriString)
        // Reads through AssetDataSource, so uriString must name a file in the app's assets.
        val createAssetDataSource = k.a { createAssetDataSource() }
        val extractors = h()
        extractors.d(1)
        val mediaItem = f1.c_2().e(uri).a()
        val mediaSource = h0.b_2(createAssetDataSource, extractors).a(mediaItem)
        setMediaSourceAndPrepare(mediaSource)
    }

    fun stop() {
        pause()
        exoPlayer.u(0)
    }

    fun setVolume(volume: Float) {
        exoPlayer.D0(volume)
    }

    fun release() {
        exoPlayer.v()
    }

    companion object {
        private fun createAssetDataSource(): k {
            return AssetDataSource(AppkitApplication.appContext())
        }
    }
}

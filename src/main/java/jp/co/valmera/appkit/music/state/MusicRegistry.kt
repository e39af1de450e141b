/*
 * Holds process-wide state shared between the app and the music services. When the browser service
 * starts, it reads the activity class and the failure callback from here, so setActivityClass has
 * to be called before that service is created. All values live only in memory and start empty
 * again with a new process.
 */
package jp.co.valmera.appkit.music.state

import jp.co.valmera.appkit.music.model.MusicTrack
import jp.co.valmera.appkit.music.services.AppkitMusicService

object MusicRegistry {
    /**
     * When this is null at service creation, the browser service reports a connection failure and
     * stops.
     */
    private var activityClass: Class<*>? = null
    private var serviceCallback: AppkitMusicService.PlaybackListener? = null
    private var tracks: List<MusicTrack> = listOf()
    private var playing = false

    fun getTracks(): List<MusicTrack> {
        return tracks
    }

    fun getServiceCallback(): AppkitMusicService.PlaybackListener? {
        return serviceCallback
    }

    fun getActivityClass(): Class<*>? {
        return activityClass
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun setTracks(tracks: List<MusicTrack>) {
        this.tracks = tracks
    }

    fun setServiceCallback(serviceCallback: AppkitMusicService.PlaybackListener?) {
        this.serviceCallback = serviceCallback
    }

    fun setActivityClass(activityClass: Class<*>?) {
        this.activityClass = activityClass
    }
}

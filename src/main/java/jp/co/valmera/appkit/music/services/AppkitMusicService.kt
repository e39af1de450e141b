/*
 * Connects an activity to AppkitMusicBrowserService through a MediaBrowserCompat, sends play,
 * pause and skip commands through the session's transport controls, and reports results back
 * through PlaybackListener. Construction stores the activity class, tracks, listener and
 * notification flag in MusicRegistry and builds the browser. connect() must then be called: the
 * controller exists only after the connection callback succeeds, and until then every command does
 * nothing. The controller callback maps metadata changes to a MusicTrack by mediaId and filters
 * playback states, advancing to the next track when a stop arrives while the local playing flag is
 * set. release() cancels pending delayed plays, detaches callbacks, stops playback and
 * disconnects.
 */
package jp.co.valmera.appkit.music.services

import android.app.Activity
import android.content.ComponentName
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import jp.co.valmera.appkit.music.model.MusicTrack
import jp.co.valmera.appkit.music.receivers.AppkitMusicNotificationReceiver
import jp.co.valmera.appkit.music.state.MusicRegistry

/**
 * appkitMusicNotificationEnabled decides whether a notification receiver is created, and it is
 * also stored in MusicRegistry as the initial playing value.
 */
class AppkitMusicService(private val activity: Activity, private val models: List<MusicTrack>, private val listener: PlaybackListener, private val appkitMusicNotificationEnabled: Boolean) {
  // Members
  private var browser:MediaBrowserCompat? = null
  /**
   * Stays null until a connection succeeds; all command methods use safe calls, so before
   * connect() or after a failed connection they silently do nothing.
   */
  private var controller:MediaControllerCompat? = null
  /**
   * Changed only through setPlaying, and read by the STOPPED branch to choose between skipping
   * ahead and reporting the stop.
   */
  private var playing:Boolean = false

  // handler
  private val handler = Handler(Looper.getMainLooper())

  // runnable
  private val playRunnable by lazy { Runnable { playCurrent() } }

  companion object

  // Reports the connection result, the current track, playback state changes
  // and the actions selected in the notification.
  interface PlaybackListener {
    fun onConnected()
    fun onConnectionFailed() {}
    fun onTrackSelected(model: MusicTrack)
    fun onPlaybackStateChanged(state: Int, position: Long)
    fun onNotificationPlay() {}
    fun onNotificationDelete() {}
  }

  // connectionCallback
  private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
    override fun onConnected() {
      browser?.let { browser ->
        try {
          // Building the controller from the session token can throw, and the failure is reported
          // through onConnectionFailed with controller left null.
          controller = MediaControllerCompat(activity, browser.sessionToken).apply { registerCallback(controllerCallback) }
          listener.onConnected()
        } catch (exception: Exception) {
          listener.onConnectionFailed()
        }
      }
    }
  }

  // controllerCallback
  private val controllerCallback = object : MediaControllerCompat.Callback() {
    // Report the track that is now current.
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
      // Reads the controller's current metadata rather than the argument, and a mediaId that
      // matches none of the models is ignored.
      controller?.metadata?.description?.let { description ->
        description.mediaId?.let { mediaId ->
          models.firstOrNull { it.mediaId == mediaId }?.let { listener.onTrackSelected(it) }
        }
      }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
      if (state == null) return
      var reportState = false
      when (state.state) {
        PlaybackStateCompat.STATE_STOPPED -> {
          // Skip to the next track while still marked as playing.
          if (isPlaying())
            skipToNext()
          else
            reportState = true
        }
        PlaybackStateCompat.STATE_PAUSED -> {
          // A pause at position 0 is not reported, while one at, say, 1500 ms is.
          if (state.position.toInt() != 0) {
            reportState = true
          }
        }
        // Buffering states are never passed to the listener.
        PlaybackStateCompat.STATE_BUFFERING -> {}
        else -> {
          reportState = true
        }
      }

      if (reportState) {
        listener.onPlaybackStateChanged(state.state, state.position)
      }
    }
  }

  // notificationCallback
  private val notificationCallback = object : AppkitMusicNotificationReceiver.Callback {
    override fun onContentClick() {
      listener.onNotificationPlay()
    }

    override fun onDelete() {
      listener.onNotificationDelete()
    }
  }

  /**
   * Kotlin runs initializers in declaration order, so the registry is filled before the
   * notification receiver and the browser below are created.
   */
  init {
    // MusicRegistry
    MusicRegistry.setActivityClass(activity.javaClass)
    MusicRegistry.setTracks(models)
    MusicRegistry.setServiceCallback(listener)
    MusicRegistry.setPlaying(appkitMusicNotificationEnabled)
  }

  // notification receiver
  private val notificationReceiver = if (appkitMusicNotificationEnabled) AppkitMusicNotificationReceiver().apply { setCallback(notificationCallback) } else null

  // browser
  init { browser = MediaBrowserCompat(activity, ComponentName(activity, AppkitMusicBrowserService::class.java), connectionCallback, null) }

  /**
   * The connection result arrives asynchronously in connectionCallback, not as this return value.
   */
  fun connect() = browser?.connect()

  /**
   * release
   */
  fun release() {
    // Removes a pending delayed play so it cannot restart playback after the stop below.
    handler.removeCallbacks(playRunnable)
    notificationReceiver?.clearCallback()
    // A track end reported after this would otherwise skip to the next track and play on.
    controller?.unregisterCallback(controllerCallback)
    controller?.transportControls?.stop()
    browser?.disconnect()
  }

  /**
   * return the playing state.
   */
  fun isPlaying() = playing

  /**
   * Pause.
   */
  fun pause() {
    controller?.transportControls?.pause()
  }

  /**
   * Play.
   */
  fun playDelayed(millis: Long = 0L) {
    // Each call posts the same Runnable again, so repeated calls queue several plays; a delay of 0
    // still waits for the main thread's queue.
    handler.postDelayed(playRunnable, millis)
  }

  /**
   * Play.
   */
  private fun playCurrent() {
    controller?.transportControls?.play()
  }

  /**
   * Play.
   */
  fun playFromMediaId(mediaId: String) {
    controller?.transportControls?.playFromMediaId(mediaId, null)
  }

  /**
   * Set the playing state.
   */
  fun setPlaying(playing: Boolean) {
    // Updates only this object's flag, not the value stored in MusicRegistry.
    this.playing = playing
  }

  /**
   * Skip to the next track.
   */
  fun skipToNext() {
    controller?.transportControls?.skipToNext()
  }
}

/*
 * Keeps app-wide audio settings: a mute flag and two volumes. Each value is read from
 * AppkitPreferenceService when the object is first used. Each setter writes the new value back, so
 * it survives a restart. The object also reads the device music-stream volume and can show a
 * dialog asking the user to turn the volume up.
 */
package jp.co.valmera.appkit.audio

import android.content.Context
import android.media.AudioManager
import androidx.appcompat.app.AlertDialog
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.R
import jp.co.valmera.appkit.services.AppkitPreferenceService

object AppkitAudioVolume {
    private val audioManager: AudioManager =
        AppkitApplication.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var isMuted: Boolean = AppkitPreferenceService.getBoolean("audio-service-is-mute", false)
        set(mute) {
            field = mute
            AppkitPreferenceService.putBoolean("audio-service-is-mute", mute)
        }
    /**
     * Defaults to 0.5 and is read once by each AppkitSoundPool when it is created.
     */
    var soundPoolVolume: Float =
        AppkitPreferenceService.getFloat("audio-service-soundpool-volume", .5f)
        set(volume) {
            field = volume
            AppkitPreferenceService.putFloat("audio-service-soundpool-volume", volume)
        }
    /**
     * Read by AppkitAudioPlayerService when it builds its player and by AudioSoundPoolProvider.
     */
    var audioPlayerVolume: Float =
        AppkitPreferenceService.getFloat("audio-service-audio-player-volume", .5f)
        set(volume) {
            field = volume
            AppkitPreferenceService.putFloat("audio-service-audio-player-volume", volume)
        }

    val currentVolume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    fun showVolumeWarning(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.appkit_please_turn_volume_up)
        // With a null listener the button only dismisses the dialog.
        builder.setNegativeButton(R.string.appkit_close, null)
        builder.show()
    }
}

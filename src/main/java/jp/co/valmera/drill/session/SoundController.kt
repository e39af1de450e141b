package jp.co.valmera.drill.session

import android.content.Context
import jp.co.valmera.appkit.audio.AppkitAudioPlayerService
import jp.co.valmera.appkit.audio.AppkitAudioVolume
import jp.co.valmera.appkit.audio.AppkitSoundPool
import jp.co.valmera.drill.R
import jp.co.valmera.drill.enum_.DrillAnswerType
import jp.co.valmera.drill.enum_.DrillEvaluationType

/**
 * Drives two players. A sound pool plays short effects that preloadSounds loads up front. An audio
 * player service plays longer audio and is controlled through start, stopThen, pause, playUri and
 * release.
 */
class SoundController {
    private val effectPlayer = AppkitSoundPool()
    private val player = AppkitAudioPlayerService()

    init {
        player.setVolume(1f)
    }

    fun preloadSounds() {
        effectPlayer.load(R.raw.drill_unlock)
        effectPlayer.load(R.raw.drill_all_done)

        DrillAnswerType.values().forEach {
            // Negative ids mark types that have no sound, so they are skipped rather than loaded.
            if (it.soundId >= 0) effectPlayer.load(it.soundId)
        }

        DrillEvaluationType.values().forEach {
            if (it.phraseSoundId >= 0) effectPlayer.load(it.phraseSoundId)
            if (it.resultSoundId >= 0) effectPlayer.load(it.resultSoundId)
        }

        // The effect volume is set once, after loading, and stays at 0.2 for every effect played
        // later.
        effectPlayer.setVolume(0.2f)
    }

    fun pause() {
        player.pause()
    }

    fun stopThen(onCompletion: (() -> Unit)? = null) {
        // Stops whatever is playing before playing again. onCompletion is handed to play.
        player.stop()
        player.play(onCompletion)
    }

    fun start(context: Context) {
        // When the device volume reads zero, the user sees a warning instead of hearing playback,
        // and nothing plays until start is called again.
        if (AppkitAudioVolume.currentVolume == 0) {
            AppkitAudioVolume.showVolumeWarning(context)
        } else {
            stopThen()
        }
    }

    fun playEffect(soundId: Int) {
        effectPlayer.play(soundId)
    }

    fun playUri(soundUriString: String) {
        player.playUri(soundUriString)
    }

    fun release() {
        player.release()
    }
}

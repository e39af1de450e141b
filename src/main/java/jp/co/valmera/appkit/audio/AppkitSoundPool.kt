/*
 * Wraps a SoundPool to play short sounds by resource id. load maps a resource id to the sample id
 * that SoundPool returns, and play looks that sample id up. The volume starts at the stored
 * soundPoolVolume, and setVolume affects only later plays.
 */
package jp.co.valmera.appkit.audio

import android.media.AudioAttributes
import android.media.SoundPool
import jp.co.valmera.appkit.AppkitApplication

class AppkitSoundPool(maxStreams: Int = 10) {
    private val soundPool: SoundPool
    /**
     * Keys are resource ids and values are SoundPool sample ids; loading the same resource again
     * overwrites its entry.
     */
    private var soundIds: MutableMap<Int, Int> = LinkedHashMap()
    private var volume = AppkitAudioVolume.soundPoolVolume
    fun load(soundAssetId: Int) {
        val soundId =
            soundPool.load(AppkitApplication.instance, soundAssetId, 1)
        soundIds[soundAssetId] = soundId
    }

    fun play(soundAssetId: Int) {
        // Ids that were never loaded are ignored silently.
        val id = soundIds[soundAssetId] ?: return
        // Uses the same volume for left and right, priority 1, no loop (0) and a playback rate of
        // 0.99.
        soundPool.play(id, volume, volume, 1, 0, .99f)
    }

    fun setVolume(volume: Float) {
        this.volume = volume
    }

    init {
        soundPool = run {
            val builder = SoundPool.Builder()
            val attributesBuilder = AudioAttributes.Builder()
            attributesBuilder.setUsage(AudioAttributes.USAGE_GAME)
            attributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            val attributes = attributesBuilder.build()
            builder.setMaxStreams(maxStreams)
            builder.setAudioAttributes(attributes)
            builder.build()
        }
    }
}

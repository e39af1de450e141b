/*
 * Builds an AppkitSoundPool using the stored audio player volume, not soundPoolVolume.
 */
package jp.co.valmera.appkit.audio

internal object AudioSoundPoolProvider : () -> AppkitSoundPool {
    override operator fun invoke(): AppkitSoundPool {
        val soundPool = AppkitSoundPool()
        soundPool.setVolume(AppkitAudioVolume.audioPlayerVolume)
        return soundPool
    }
}

/*
 * Returns a new AppkitAudioPlayerService on every invocation; nothing is cached.
 */
package jp.co.valmera.appkit.audio

internal object BgmPlayerProvider : () -> AppkitAudioPlayerService {
    override operator fun invoke(): AppkitAudioPlayerService {
        return AppkitAudioPlayerService()
    }

}

package jp.co.valmera.appkit.music.model

/**
 * This is a plain holder. Fields start as empty strings or zero, and only mediaId, title, uri,
 * artist and assetsUri can be set from outside.
 */
class MusicTrack {
    var assetsUri: String = ""
    var artist: String = ""
    var mediaId: String = ""
    var title: String = ""
    var resourceId: Int = 0
        private set
    var duration: Long = 0
        private set
    var uri: String = ""
}

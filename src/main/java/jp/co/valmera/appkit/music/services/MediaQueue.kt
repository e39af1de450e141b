/*
 * Builds four parallel lists in track order from the tracks held by MusicRegistry at construction
 * time: media ids, metadata, browse items and queue items. A track's position is the same in every
 * list, so the lookups search mediaIds and use the index found to read metadata or a neighbouring
 * id. Unknown ids and out-of-range neighbours fall back to the first or last entry, which makes
 * next and previous wrap around. All lookups assume at least one track, since with none the
 * fallback index does not exist.
 */
package jp.co.valmera.appkit.music.services

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import jp.co.valmera.appkit.music.state.MusicRegistry

class MediaQueue {
  // Member
  val mediaIds = ArrayList<String>()
  private val metadata = ArrayList<MediaMetadataCompat>()
  val browseItems = ArrayList<MediaBrowserCompat.MediaItem>()
  val queueItems = ArrayList<MediaSessionCompat.QueueItem>()

  companion object {}

  init {
    MusicRegistry.getTracks().forEachIndexed { i, model ->
      // Create metadata
      mediaIds.add(model.mediaId)
      val mediaMetadata = MediaMetadataCompat.Builder()
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, model.mediaId)
        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, model.artist)
        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, model.title)
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, model.duration)
        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, model.uri)
        .putLong("MEDIA_RESOURCE_ID", model.resourceId.toLong())
        .putString("MEDIA_ASSETS_URI", model.assetsUri)
        .build()
      metadata.add(mediaMetadata)

      // Create MediaBrowserCompat.MediaItem.
      browseItems.add(MediaBrowserCompat.MediaItem(mediaMetadata.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE))

      // Create QueueItem
      queueItems.add(MediaSessionCompat.QueueItem(mediaMetadata.description, i.toLong()))
    }
  }

  /*
   * モデルのメタデータを取得する（見つからなければ先頭）.
   */
  fun getMetadataById(mediaId: String): MediaMetadataCompat {
    // An unknown id gives index -1, which is out of range, so the first track's metadata is
    // returned.
    return mediaIds.indexOfFirst { it == mediaId }.let {
      if (it in 0..metadata.lastIndex) metadata[it] else metadata[0]
    }
  }

  /*
   * 後ろのモデルの mediaId を取得する（範囲外なら先頭）.
   */
  fun getNextMediaId(mediaId: String): String {
    // With ids [a, b, c], the next of c is index 3 and wraps to a; an unknown id gives -1 + 1 = 0,
    // which is also a.
    return mediaIds.indexOfFirst { it == mediaId }.plus(1).let {
      if (it in 0..mediaIds.lastIndex) mediaIds[it] else mediaIds[0]
    }
  }

  /*
   * 手前のモデルの mediaId を取得する（範囲外なら末尾）.
   */
  fun getPreviousMediaId(mediaId: String): String {
    // With ids [a, b, c], the previous of a is index -1 and wraps to c; an unknown id gives -2,
    // which also yields c.
    return mediaIds.indexOfFirst { it == mediaId }.minus(1).let {
      if (it in 0..mediaIds.lastIndex) mediaIds[it] else mediaIds[mediaIds.lastIndex]
    }
  }
}

package jp.co.valmera.appkit.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.util.Locale

import jp.co.valmera.appkit.AppkitApplication

object StringUtils {

    fun capitalize(str: String) = str.replaceFirstChar {
        // Only a leading lowercase character changes, and an empty string comes back unchanged.
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }

    fun loadAssetBitmap(path: String): Bitmap {
        // A missing asset throws IOException; undecodable data makes decodeStream return null,
        // which fails the non-null return. The stream is closed either way.
        return AppkitApplication.instance.resources.assets.open(path).use {
            BitmapFactory.decodeStream(it)
        }
    }
}

/*
 * Loads JSON from the APK's assets and extracts typed lists from parsed objects. loadJson adds the
 * .json extension and delegates to loadAssetJson. loadAssetJson reads the asset as text through
 * readStream and parses it with org.json. The list helpers expect every array element to already
 * have the requested type.
 */
package jp.co.valmera.appkit.services

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import jp.co.valmera.appkit.AppkitApplication
import org.json.JSONArray
import org.json.JSONObject

object JsonAssetReader {
    private fun readStream(stream: InputStream): String {
        val inputStreamReader = InputStreamReader(stream)
        val reader = BufferedReader(inputStreamReader)
        val builder = StringBuilder()
        // Lines are appended without their line breaks, which JSON parsing tolerates because
        // newlines are only whitespace.
        var line: String? = reader.readLine()
        while (line != null) {
            builder.append(line)
            line = reader.readLine()
        }
        stream.close()
        inputStreamReader.close()
        reader.close()
        return builder.toString()
    }

    fun getObjectList(jsonObject: JSONObject, key: String): List<JSONObject> {
        // getJSONArray throws JSONException if the key is missing or is not an array.
        val jsonArray: JSONArray = jsonObject.getJSONArray(key)
        val res = mutableListOf<JSONObject>()
        val cnt: Int = jsonArray.length()
        // The guard is needed because do-while runs its body once; for an empty array it would
        // read index 0.
        if (cnt > 0) {
            var i = 0
            do {
                // An element that is not a JSONObject makes the cast throw ClassCastException.
                res.add(jsonArray[i++] as JSONObject)
            } while (i < cnt)
        }
        return res
    }

    fun getStringList(jsonObject: JSONObject, key: String): List<String> {
        val jsonArray: JSONArray = jsonObject.getJSONArray(key)
        val res = mutableListOf<String>()
        val cnt: Int = jsonArray.length()
        if (cnt > 0) {
            var i = 0
            do {
                res.add(jsonArray[i++] as String)
            } while (i < cnt)
        }
        return res
    }

    fun loadAssetJson(target: String): JSONObject {
        val stream = AppkitApplication.instance.assets.open(target)
        val json = readStream(stream)
        return JSONObject(json)
    }

    /**
     * "config" opens the asset "config.json"; a missing asset makes assets.open throw.
     */
    fun loadJson(target: String): JSONObject = loadAssetJson("${target}.json")
}

/*
 * Wraps one curriculum entry parsed from JSON, together with its list of levels, and maps ids and
 * level numbers to drawable resources. Three things are kept in AppkitPreferenceService rather
 * than in the objects: which curriculum is being challenged, which level is being challenged, and
 * whether each level is completed. Each store holds a single id, so at any moment isChallenging
 * can match only one curriculum id and one level id across all instances. Completion is keyed by
 * level id, so two Level objects with the same id share one flag.
 */
package jp.co.valmera.drill.models

import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.appkit.services.JsonAssetReader
import jp.co.valmera.drill.R
import org.json.JSONObject

class DrillCurriculumModel(jsonObject: JSONObject) {
    val id = jsonObject.getString("id")
    val title = jsonObject.getString("title")
    val summary = jsonObject.getString("summary")
    /**
     * Recomputed on every access from id; any id other than "1", "2" or "3" yields 0.
     */
    val iconRes: Int
        get() {
            return when(id) {
                "1" -> R.drawable.ic_round_pedal_bike_24_blue
                "2" -> R.drawable.ic_round_local_airport_24_blue
                "3" -> R.drawable.drill_icon_course_business
                else -> 0
            }
        }
    val backgroundRes: Int
        get() {
            return when(id) {
                "1" -> R.drawable.drill_background_everyday
                "2" -> R.drawable.drill_background_travel
                "3" -> R.drawable.drill_background_business
                else -> 0
            }
        }
    /**
     * Property initializers run in declaration order, so levels is built once, after id, title and
     * summary.
     */
    val levels = JsonAssetReader.getObjectList(jsonObject, "levels").map { Level(it) }

    /**
     * The value is read from and written to preferences on every access, with no cached copy, so a
     * change made through one instance is seen at once by all others.
     */
    companion object ChallengingStore {
        var challengingId: String
            get() = AppkitPreferenceService.getString("DrillCurriculumModel_challengingId", "")
            set(value) = AppkitPreferenceService.putString("DrillCurriculumModel_challengingId", value)
    }
    val isChallenging: Boolean
        get() = ChallengingStore.challengingId == id
    /**
     * Counts completed levels and compares the count with the total, reading one preference per
     * level; with an empty levels list, 0 == 0 gives true.
     */
    val isAllCompleted: Boolean
        get() = levels.size == levels.filter { it.isCompleted }.size

    fun completeAll() {
        levels.forEach { it.complete() }
    }

    class Level(jsonObject: JSONObject) {
        val id = jsonObject.getString("id")
        /**
         * Used only by iconRes: 1 to 3 select an icon and any other number gives 0.
         */
        private val level = jsonObject.getInt("level")
        val iconRes: Int
            get() {
                return when(level) {
                    1 -> R.drawable.drill_icon_level_1
                    2 -> R.drawable.drill_icon_level_2
                    3 -> R.drawable.drill_icon_level_3
                    else -> 0
                }
            }
        val title = jsonObject.getString("title")
        val summary = jsonObject.getString("summary")
        val packageId = jsonObject.getString("package_id")
        /**
         * Uses a different key from ChallengingStore, so the challenged level is tracked on its
         * own, separately from the challenged curriculum.
         */
        companion object LevelStore {
            var challengingId: String
                get() = AppkitPreferenceService.getString("DrillCurriculumModel.Level_challengingId", "")
                set(value) = AppkitPreferenceService.putString("DrillCurriculumModel.Level_challengingId", value)
        }

        val isChallenging: Boolean
            get() = LevelStore.challengingId == id

        /**
         * No backing field: each get or set goes straight to preferences. For example, id "5" uses
         * the key "DrillCurriculumModel.Level_5_isCompleted".
         */
        var isCompleted: Boolean
            get() = AppkitPreferenceService.getBoolean("DrillCurriculumModel.Level_${id}_isCompleted", false)
            set(value) = AppkitPreferenceService.putBoolean("DrillCurriculumModel.Level_${id}_isCompleted", value)

        fun complete() {
            this.isCompleted = true
        }

        /**
         * Stores false rather than removing the key, which reads the same as a level that was
         * never completed, since the default is false.
         */
        fun resetCompleted() {
            this.isCompleted = false
        }
    }
}

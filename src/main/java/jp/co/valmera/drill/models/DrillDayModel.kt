/*
 * Holds one day entry from JSON, together with its completion state and six practice and training
 * counters that persist per day number. On construction, init loads every value and assigns it
 * through its setter, so each load also writes the value back under the same key. From then on,
 * each assignment writes through to AppkitPreferenceService at once. The state is first looked up
 * in an older SharedPreferences file and moved to the new format; completeRandomly and reset
 * overwrite all seven stored values together.
 */
package jp.co.valmera.drill.models

import android.content.Context.MODE_PRIVATE
import androidx.core.content.edit
import jp.co.valmera.appkit.AppkitApplication
import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.drill.enum_.DrillStateType
import org.json.JSONObject

class DrillDayModel(jsonObject: JSONObject) {
    val day = jsonObject.getInt("day")
    val title = jsonObject.getString("title")
    val lessonId = jsonObject.getString("lesson_id")

    /**
     * Only the names of these constants are used, to match strings saved in the older format.
     */
    enum class StateType { Yet, Done }

    /**
     * Called only from init. For example, if the old file holds "Done", this returns Done and
     * overwrites the old key with "". A later call reads "", which matches neither name, so it
     * falls through to the new format.
     */
    private fun loadState(): DrillStateType {
        // 旧保存形式は SharedPreferences (drill-default) に StateType の name で保存されていた。
        // 旧データ (キーが無い場合は Yet 扱い) が読めれば、それを空文字で消去してから返す。
        // それ以外は新形式 (DrillStateType.value) から読み込む。
        val legacyPreferences = AppkitApplication.instance.getSharedPreferences("drill-default", MODE_PRIVATE)
        val legacyKey = "DrillDayModel_${day}_state"
        val legacyState = when (legacyPreferences.getString(legacyKey, StateType.Yet.name)) {
            StateType.Yet.name -> DrillStateType.Yet
            StateType.Done.name -> DrillStateType.Done
            else -> null
        }
        if (legacyState != null) {
            legacyPreferences.edit {
                putString(legacyKey, "")
            }
            return legacyState
        }
        val storedValue = AppkitPreferenceService.getString("DrillDayModel_${day}_state", "")
        // A stored value that matches no DrillStateType.value falls back to Yet.
        return DrillStateType.values().find { it.value == storedValue } ?: DrillStateType.Yet
    }

    /**
     * The initializer sets the field directly without calling the setter; only the later
     * assignments, from init onward, persist.
     */
    var state: DrillStateType = DrillStateType.Yet
        set(value) {
            field = value
            AppkitPreferenceService.putString("DrillDayModel_${day}_state", value.value)
        }

    /**
     * Each counter follows the same pattern as state, with one key per day. For example, day 3
     * stores practiceGood under "DrillDayModel_3_practiceGood".
     */
    var practiceNiceTry = 0
        set(value) {
            field = value
            AppkitPreferenceService.putInt("DrillDayModel_${day}_practiceNiceTry", value)
        }
    var practiceGood = 0
        set(value) {
            field = value
            AppkitPreferenceService.putInt("DrillDayModel_${day}_practiceGood", value)
        }
    var practiceExcellent = 0
        set(value) {
            field = value
            AppkitPreferenceService.putInt("DrillDayModel_${day}_practiceExcellent", value)
        }
    var trainingNiceTry = 0
        set(value) {
            field = value
            AppkitPreferenceService.putInt("DrillDayModel_${day}_trainingNiceTry", value)
        }
    var trainingGood = 0
        set(value) {
            field = value
            AppkitPreferenceService.putInt("DrillDayModel_${day}_trainingGood", value)
        }
    var trainingExcellent = 0
        set(value) {
            field = value
            AppkitPreferenceService.putInt("DrillDayModel_${day}_trainingExcellent", value)
        }

    /**
     * The init block must follow all the property declarations. If it came first, the initializers
     * that run after it would reset the fields to Yet and 0 while the preferences kept the loaded
     * values.
     */
    init {
        state = loadState()
        practiceNiceTry = AppkitPreferenceService.getInt("DrillDayModel_${day}_practiceNiceTry", 0)
        practiceGood = AppkitPreferenceService.getInt("DrillDayModel_${day}_practiceGood", 0)
        practiceExcellent = AppkitPreferenceService.getInt("DrillDayModel_${day}_practiceExcellent", 0)
        trainingNiceTry = AppkitPreferenceService.getInt("DrillDayModel_${day}_trainingNiceTry", 0)
        trainingGood = AppkitPreferenceService.getInt("DrillDayModel_${day}_trainingGood", 0)
        trainingExcellent = AppkitPreferenceService.getInt("DrillDayModel_${day}_trainingExcellent", 0)
    }

    /**
     * Marks the day as Done and sets each counter on its own to 0 or 1. Every assignment is
     * written to preferences immediately.
     */
    fun completeRandomly() {
        state = DrillStateType.Done

        practiceNiceTry = (0..1).random()
        practiceGood = (0..1).random()
        practiceExcellent = (0..1).random()
        trainingNiceTry = (0..1).random()
        trainingGood = (0..1).random()
        trainingExcellent = (0..1).random()
    }

    /**
     * Writes Yet and zeros over the stored keys rather than removing them.
     */
    fun reset() {
        state = DrillStateType.Yet
        practiceNiceTry = 0
        practiceGood = 0
        practiceExcellent = 0
        trainingNiceTry = 0
        trainingGood = 0
        trainingExcellent = 0
    }
}

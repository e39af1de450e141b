/*
 * Holds a drill schedule plus the lesson and package currently being worked on. loadIndex fills
 * progress with either days or curriculum sections from a JSON asset named after the app's package
 * segment. selectLesson and selectPackage set challengeLesson and challengePackage, loading each
 * id from an asset once and reusing the cached model after that. The reset and complete helpers
 * walk the whole schedule and call selectPackage as they go, so they change challengePackage as a
 * side effect. loadIndex appends without clearing, so calling it twice duplicates entries.
 */
package jp.co.valmera.drill.session

import jp.co.valmera.appkit.services.AppInfo
import jp.co.valmera.appkit.services.JsonAssetReader
import jp.co.valmera.drill.enum_.DrillLearnType
import jp.co.valmera.drill.enum_.DrillType
import jp.co.valmera.drill.models.DrillCurriculumModel
import jp.co.valmera.drill.models.DrillDayModel
import jp.co.valmera.drill.models.DrillLessonModel
import jp.co.valmera.drill.models.DrillPackageModel
import jp.co.valmera.drill.models.DrillSchedule

class ProgressManager {
    var progress = DrillSchedule()
        private set
    /**
     * Reading this before the first selectPackage throws UninitializedPropertyAccessException;
     * challengeLesson behaves the same way with selectLesson.
     */
    lateinit var challengePackage: DrillPackageModel
        private set
    lateinit var challengeLesson: DrillLessonModel
        private set
    /**
     * These lists cache models already read from assets and are searched by id before any new
     * load.
     */
    private val lessons: MutableList<DrillLessonModel> = mutableListOf()
    private val packages: MutableList<DrillPackageModel> = mutableListOf()

    fun onStart() {}

    fun onStop() {
        // nothing
    }

    private fun loadLesson(lessonId: String): DrillLessonModel {
        val segment = AppInfo.getLastPackageSegment()
        // For example, segment "math" and id "3" read the asset "data/math_lesson_3".
        val lesson = DrillLessonModel(JsonAssetReader.loadJson("data/${segment}_lesson_$lessonId"))
        lessons.add(lesson)
        return lesson
    }

    private fun loadPackage(packageId: String): DrillPackageModel {
        val segment = AppInfo.getLastPackageSegment()
        val pkg = DrillPackageModel(JsonAssetReader.loadJson("data/${segment}_package_$packageId"))
        packages.add(pkg)
        return pkg
    }

    fun completeAll() {
        // Resetting first means completion always starts from a clean schedule, whether the
        // schedule is day-based or curriculum-based.
        resetAll()
        for (day in progress.days) {
            day.completeRandomly()
        }
        for (curriculum in progress.sections) {
            curriculum.completeAll()
            for (level in curriculum.levels) {
                // Every level's package is selected and completed in turn, which leaves
                // challengePackage on the last level's package.
                selectPackage(level.packageId)
                challengePackage.completeAll()
            }
        }
    }

    fun prepareFirstHalf() {
        resetAll()
        // Because the test is i <= half, the middle index is included. With 5 days, half is 2 and
        // days 0 to 2 are completed; with 4 days, half is also 2 and three of the four are
        // completed.
        val half = progress.days.size / 2
        progress.days.forEachIndexed { i, day ->
            if (i <= half) {
                day.completeRandomly()
            }
        }
    }

    /**
     * Everything done but the last day and the last curriculum's last level.
     */
    fun completeAllButLast() {
        completeAll()
        progress.days.lastOrNull()?.let { resetDay(it) }
        // resetLevel also selects and locks that level's package, so challengePackage ends on it.
        progress.sections.lastOrNull()?.levels?.lastOrNull()?.let { resetLevel(it) }
    }

    /**
     * Returns the first section flagged isChallenging in schedule order. It returns null when no
     * section is flagged, or when the schedule is day-based and has no sections.
     */
    fun findActiveCurriculum(): DrillCurriculumModel? {
        progress.sections.forEach { curriculum ->
            if (curriculum.isChallenging) {
                return curriculum
            }
        }
        return null
    }

    fun findActiveLevel(): DrillCurriculumModel.Level? {
        return findActiveCurriculum()?.run {
            // Only the active curriculum is searched, so a challenging level in a later section is
            // not found.
            levels.firstOrNull { it.isChallenging }
        }
    }

    fun findDayById(lessonId: String): DrillDayModel? {
        progress.days.forEach { day ->
            if (day.lessonId == lessonId) {
                return day
            }
        }
        return null
    }

    fun findNextDay(dayModel: DrillDayModel): DrillDayModel? {
        // Days are matched by their day number rather than list position. The last day, or any gap
        // in the numbering, yields null.
        val nextDayNum = dayModel.day + 1
        progress.days.forEach {
            if (it.day == nextDayNum) {
                return it
            }
        }
        return null
    }

    /**
     * ---------------------------------------------------------------------------------------------
     * インデックス
     * ---------------------------------------------------------------------------------------------
     */

    fun loadIndex() {
        val segment = AppInfo.getLastPackageSegment()
        val loader = JsonAssetReader
        val json = loader.loadJson("data/${segment}_index")
        // The type string also names the array to read, so the index must store its list under the
        // same key as its type value. An unknown type leaves progress unchanged.
        val key = json.getString("type")

        if (key == DrillType.Day.value) {
            progress.type = DrillType.Day
            for (data in loader.getObjectList(json, key)) {
                progress.days.add(
                    DrillDayModel(data)
                )
            }
        } else if (key == DrillType.Curriculum.value) {
            progress.type = DrillType.Curriculum
            for (data in loader.getObjectList(json, key)) {
                progress.sections.add(
                    DrillCurriculumModel(data)
                )
            }
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     * パッケージ
     * ---------------------------------------------------------------------------------------------
     */

    fun selectLesson(id: String) {
        val lesson = lessons.firstOrNull {
            it.id == id
        }

        challengeLesson = if (lesson != null) {
            lesson
        } else {
            loadLesson(id)
        }

        // learnType is reset on every selection, cached lessons included, so a reused lesson
        // starts again at None.
        challengeLesson.learnType = DrillLearnType.None
    }

    fun selectPackage(id: String) {
        val pkg = packages.firstOrNull {
            it.id == id
        }

        challengePackage = if (pkg != null) {
            pkg
        } else {
            loadPackage(id)
        }
    }

    /**
     * ---------------------------------------------------------------------------------------------
     * リセット
     * ---------------------------------------------------------------------------------------------
     */

    fun resetAll() {
        progress.days.forEach {
            resetDay(it)
        }
        progress.sections.forEach {
            resetCurriculum(it)
        }
    }

    fun resetLevel(level: DrillCurriculumModel.Level) {
        level.resetCompleted()
        selectPackage(level.packageId)
        challengePackage.lockAll()
    }

    fun resetCurriculum(curriculum: DrillCurriculumModel) {
        curriculum.levels.forEach { level ->
            resetLevel(level)
        }
    }

    fun resetDay(day: DrillDayModel) {
        day.reset()
    }
}

/*
 * Holds a drill type, which defaults to Day, and mutable lists of days and sections.
 */
package jp.co.valmera.drill.models

import jp.co.valmera.drill.enum_.DrillType

class DrillSchedule() {
    var type: DrillType = DrillType.Day
    val days: MutableList<DrillDayModel> = arrayListOf()
    val sections: MutableList<DrillCurriculumModel> = arrayListOf()
}

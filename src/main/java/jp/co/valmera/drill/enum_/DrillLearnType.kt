package jp.co.valmera.drill.enum_

/**
 * None until a lesson is started; Practicing is the beginner course and Training the advanced one.
 */
enum class DrillLearnType {
    None,
    Practicing,
    Training;
}

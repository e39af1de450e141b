package jp.co.valmera.drill.enum_

/**
 * value is the index JSON's "type" string, and also the key of the list that type reads from the
 * same JSON.
 */
enum class DrillType(val value: String) {
    Day("day"),
    Curriculum("curriculum");
}

package jp.co.valmera.drill.enum_

/**
 * The ordinal is used as the permission request code, so append new constants at the end.
 */
enum class DrillPermissionCode {
    RecordAudio;
}

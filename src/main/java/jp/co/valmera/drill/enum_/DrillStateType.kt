/*
 * Maps each drill state to its lowercase string value, an accent, primary or gray color, and a
 * matching oval background drawable, so a view can style a drill from its state alone.
 */
package jp.co.valmera.drill.enum_

import jp.co.valmera.appkit.util.ResourceUtils
import jp.co.valmera.drill.R

/**
 * value holds the string form of each state; nothing here converts a string back into a constant.
 */
enum class DrillStateType(val value: String) {
    Yet("yet"),
    Done("done"),
    Lock("lock");

    /** 対応する色リソースID */
    val colorResourceId: Int
        get() = when (this) {
            Yet -> R.color.colorAccent
            Done -> R.color.colorPrimary
            Lock -> R.color.appkit_gray
        }

    /** 対応する色（Color） */
    val color: Int
        get() = ResourceUtils.getColor(colorResourceId)

    /** 状態に応じた背景リソースIDを返す */
    val backgroundResourceId: Int
        get() = when (this) {
            Yet -> R.drawable.curriculum_background_oval_accent
            Done -> R.drawable.curriculum_background_oval_primary
            Lock -> R.drawable.curriculum_background_oval_gray
        }
}

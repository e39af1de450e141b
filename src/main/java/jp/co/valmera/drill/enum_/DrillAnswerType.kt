package jp.co.valmera.drill.enum_

import jp.co.valmera.drill.R

/**
 * The judgement of one curriculum quiz answer. Any new constant needs a branch in the when block
 * below.
 */
enum class DrillAnswerType {
    None,
    Correct,
    Incorrect;

    /** 効果音のrawリソースID。音のない種類は負の値 */
    val soundId: Int
        get() = when (this) {
            // None is the unanswered state and never plays a sound.
            None -> -1
            Correct -> R.raw.drill_sound_correct
            Incorrect -> R.raw.drill_sound_incorrect
        }
}

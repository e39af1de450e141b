package jp.co.valmera.drill.enum_

import jp.co.valmera.drill.R

/**
 * The grade of a spoken phrase, and of a whole day or quiz. Any new constant needs a branch in each
 * when block below.
 */
enum class DrillEvaluationType {
    None,
    NiceTry,
    Good,
    Excellent,
    Perfect;

    /**
     * Per-phrase points, in the same order as the constants, so a better grade always scores
     * higher. A day sums them over its phrases; for example, with 5 phrases 12 or more
     * (Excellent) needs mostly Excellent, and 8 to 11 (Good) is about Good on average. Perfect is
     * only a display choice and is stored as Excellent.
     */
    val score: Int
        get() = when (this) {
            None -> 0
            NiceTry -> 1
            Good -> 2
            Excellent -> 3
            Perfect -> 4
        }

    /** 評価のバッジ画像（練習結果・日付一覧・結果ダイアログ）。None は 0 で画像なし */
    val badgeImageId: Int
        get() = when (this) {
            None -> 0
            NiceTry -> R.drawable.drill_evaluation_nice_try
            Good -> R.drawable.drill_evaluation_good
            // Perfect shares Excellent's resources, since it is shown as Excellent.
            Excellent, Perfect -> R.drawable.drill_evaluation_excellent
        }

    /** クイズの正解・不正解の判定画像。None は 0 で画像なし */
    val markImageId: Int
        get() = when (this) {
            None -> 0
            NiceTry -> R.drawable.drill_evaluation_nice_try_mark
            Good -> R.drawable.drill_evaluation_good_mark
            Excellent, Perfect -> R.drawable.drill_evaluation_excellent_mark
        }

    /** カリキュラム結果ダイアログの評価画像。None は 0 で画像なし */
    val resultImageId: Int
        get() = when (this) {
            None -> 0
            NiceTry -> R.drawable.drill_evaluation_nice_try_result
            Good -> R.drawable.drill_evaluation_good_result
            Excellent, Perfect -> R.drawable.drill_evaluation_excellent_result
        }

    /** 一文ごとの評価時の効果音（rawリソースID）。音のない種類は負の値 */
    val phraseSoundId: Int
        get() = when (this) {
            None -> -1
            NiceTry -> R.raw.drill_sound_nice_try
            Good -> R.raw.drill_sound_good
            Excellent, Perfect -> R.raw.drill_sound_excellent
        }

    /** 結果ダイアログの効果音（rawリソースID）。音のない種類は負の値 */
    val resultSoundId: Int
        get() = when (this) {
            None -> -1
            NiceTry -> R.raw.drill_sound_result_nice_try
            Good -> R.raw.drill_sound_result_good
            Excellent, Perfect -> R.raw.drill_sound_result_excellent
        }

    /** 結果一覧の行の背景（色リソースID） */
    val bg: Int
        get() = when (this) {
            None -> R.color.drill_evaluation_none_bg
            NiceTry -> R.color.drill_evaluation_nice_try_bg
            Good -> R.color.drill_evaluation_good_bg
            Excellent, Perfect -> R.color.drill_evaluation_excellent_bg
        }
}

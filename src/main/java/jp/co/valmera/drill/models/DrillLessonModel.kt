/*
 * Holds one lesson parsed from JSON, with separate practice and training question lists. The
 * mutable learnType decides which list currentQuestions returns and which suffix displayTitle
 * adds. Each phrase's evaluation lives only in memory and can only rise through updateEvaluation
 * until resetEvaluation or resetEvaluations clears it.
 */
package jp.co.valmera.drill.models

import jp.co.valmera.appkit.services.JsonAssetReader
import jp.co.valmera.drill.enum_.DrillEvaluationType
import jp.co.valmera.drill.enum_.DrillLearnType
import org.json.JSONObject

class DrillLessonModel(jsonObject: JSONObject) {
    val id = jsonObject.getString("id")
    val title = jsonObject.getString("title")
    val point = jsonObject.getString("point")
    val examples = JsonAssetReader.getStringList(jsonObject, "examples")
    /**
     * Starts as None, so currentQuestions is empty until a caller chooses Practicing or Training.
     */
    var learnType: DrillLearnType = DrillLearnType.None
    /**
     * Returns the lesson's own Phrase objects, so evaluations updated through this list stay on
     * the lesson.
     */
    val currentQuestions: List<Phrase>
        get() = when (learnType) {
            DrillLearnType.None -> listOf()
            DrillLearnType.Practicing -> practiceQuestions
            DrillLearnType.Training -> trainingQuestions
        }
    val displayTitle: String
        get() = when (learnType) {
            DrillLearnType.None -> title
            DrillLearnType.Practicing -> "$title 初級"
            DrillLearnType.Training -> "$title 上級"
        }

    /**
     * Both lists are built at construction; the getters above read them only when called, after
     * construction has finished.
     */
    private val practiceQuestions = JsonAssetReader.getObjectList(jsonObject, "practice_questions").map { Phrase(it) }
    private val trainingQuestions = JsonAssetReader.getObjectList(jsonObject, "training_questions").map { Phrase(it) }

    /**
     * Clears both lists whatever learnType is set to.
     */
    fun resetEvaluations() {
        practiceQuestions.forEach { it.resetEvaluation() }
        trainingQuestions.forEach { it.resetEvaluation() }
    }

    class Phrase(jsonObject: JSONObject) {
        val id = jsonObject.getString("id")
        val jp = jsonObject.getString("jp")
        val en = jsonObject.getString("en")

        /**
         * The private setter means only resetEvaluation and updateEvaluation can change this
         * value.
         */
        var evaluation: DrillEvaluationType = DrillEvaluationType.None
            private set

        fun resetEvaluation() {
            evaluation = DrillEvaluationType.None
        }

        /**
         * Keeps the highest score seen. For example, if the current score is 2, a value scoring 1
         * or 2 leaves it unchanged, and only a higher score replaces it.
         */
        fun updateEvaluation(value: DrillEvaluationType) {
            if (evaluation.score < value.score) {
                evaluation = value
            }
        }
    }
}

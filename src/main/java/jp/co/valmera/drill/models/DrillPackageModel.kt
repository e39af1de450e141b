/*
 * Holds a package of quizzes in the order of the JSON array, each with a list of questions. Each
 * quiz's state is stored in AppkitPreferenceService under its quiz id; it is loaded and written
 * back in init, then persisted again on every change. A caller sets currentQuiz, and getNextQuiz
 * finds the quiz that follows it. Question answer types are kept only in memory.
 */
package jp.co.valmera.drill.models

import jp.co.valmera.appkit.services.AppkitPreferenceService
import jp.co.valmera.appkit.services.JsonAssetReader
import jp.co.valmera.drill.enum_.DrillAnswerType
import jp.co.valmera.drill.enum_.DrillStateType
import org.json.JSONObject

class DrillPackageModel(jsonObject: JSONObject) {
    val id = jsonObject.getString("id")
    val title = jsonObject.getString("title")

    val quizzes = JsonAssetReader.getObjectList(jsonObject, "quizzes").map { Quiz(it) }
    var currentQuiz: Quiz? = null

    /**
     * Returns null when currentQuiz is null or is the last quiz, and otherwise the quiz after it;
     * currentQuiz itself is left unchanged. For example, with quizzes [A, B, C] and currentQuiz B,
     * indexOf gives 1, so index 2 returns C.
     */
    fun getNextQuiz(): Quiz? {
        return currentQuiz?.let { quiz ->
            if (quiz == quizzes.last()) {
                null
            }
            else {
                val index = quizzes.indexOf(currentQuiz) + 1
                quizzes[index]
            }
        }
    }

    fun completeAll() {
        quizzes.forEach { it.complete() }
    }

    fun lockAll() {
        quizzes.forEach { it.lock() }
    }

    class Quiz(jsonObject: JSONObject) {
        val id = jsonObject.getString("id")
        val iconName = jsonObject.getString("iconName")
        val title = jsonObject.getString("title")
        val questions = JsonAssetReader.getObjectList(jsonObject, "questions").map { Question(it) }

        /**
         * Any stored value that matches no DrillStateType.value gives Lock.
         */
        private fun loadState(): DrillStateType {
            val key = "DrillPackageModel_Quiz_${this.id}_state"
            val storedValue = AppkitPreferenceService.getString(key)
            return DrillStateType.values().find { it.value == storedValue } ?: DrillStateType.Lock
        }

        /**
         * As in the other models, the initializer sets the field without the setter; the
         * assignment in init then persists the loaded state under the quiz id key.
         */
        var state: DrillStateType = DrillStateType.Lock
            set(value) {
                field = value
                val key = "DrillPackageModel_Quiz_${this.id}_state"
                AppkitPreferenceService.putString(key, value.value)
            }

        /**
         * Placed after the state declaration so that the Lock initializer cannot overwrite the
         * loaded value.
         */
        init {
            state = loadState()
        }

        fun complete() {
            this.state = DrillStateType.Done
        }

        /**
         * Writes Lock immediately, so the locked state persists when the quiz is constructed
         * again.
         */
        fun lock() {
            this.state = DrillStateType.Lock
        }

        class Question(jsonObject: JSONObject) {
            val id = jsonObject.getString("id")
            val question = jsonObject.getString("question")
            val answer = jsonObject.getString("answer")
            /**
             * Not persisted: each new Question starts at None, and resetAnswerType sets it back to
             * None.
             */
            var answerType: DrillAnswerType = DrillAnswerType.None

            fun resetAnswerType() {
                answerType = DrillAnswerType.None
            }
        }
    }
}

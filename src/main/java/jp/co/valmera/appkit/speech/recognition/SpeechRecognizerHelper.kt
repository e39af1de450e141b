/*
 * Wraps one platform SpeechRecognizer and reduces its callbacks to three optional Kotlin
 * callbacks: partial and final results become the top transcript string, and errors pass through
 * as the raw code. A caller checks hasRecordAudioPermission, may show one of the two
 * non-cancelable permission dialogs, then calls startListening and later stopListening. release
 * stops and destroys the recognizer, so the helper is single-use.
 */
package jp.co.valmera.appkit.speech.recognition

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import jp.co.valmera.appkit.R

class SpeechRecognizerHelper(val context: Context) {
    /**
     * Read at each callback, so the listeners can be set or cleared at any time; a null listener
     * just drops that event.
     */
    var partialResultListener: ((String) -> Unit)? = null
    var resultsListener: ((String) -> Unit)? = null
    var errorListener: ((Int) -> Unit)? = null

    private val recognizer = SpeechRecognizer.createSpeechRecognizer(context)

    init {
        recognizer.setRecognitionListener(object: RecognitionListenerAdapter() {
            override fun onPartialResults(partialResults: Bundle?) {
                // Takes only the first hypothesis, which matches EXTRA_MAX_RESULTS of 1; a null
                // bundle, missing list or empty list all give "" rather than null.
                partialResultListener?.invoke(partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: "")
            }

            override fun onResults(results: Bundle?) {
                resultsListener?.invoke(results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: "")
            }

            override fun onError(error: Int) {
                errorListener?.invoke(error)
            }
        })
    }

    /**
     * Stops before destroying; the destroyed recognizer stays in the field, so no later start on
     * this helper is expected to work.
     */
    fun release()
    {
        stopListening()
        recognizer.destroy()
    }

    fun hasRecordAudioPermission():Boolean
    {
        // Returns true only when RECORD_AUDIO is granted: the list gets that permission only when
        // it is missing, and an empty list means nothing is needed.
        val needPermissions = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            needPermissions.add(Manifest.permission.RECORD_AUDIO)
        }
        return needPermissions.isEmpty()
    }

    fun showAudioPermissionRequiredDialog(context: Context, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(R.string.appkit_record_audio_permission_required)
        builder.setNegativeButton(R.string.appkit_close, listener)

        // キャンセル（ダイアログ領域をタッチ）不可
        builder.setCancelable(false)
        // ここまでの設定を元に Alert Dialog を表示
        builder.show()
    }

    /**
     * Unlike the dialog above, the close button calls a plain callback; both dialogs are
     * non-cancelable, so that button is the only way out.
     */
    fun showAudioPermissionPrompt(context: Context, onClose: () -> Unit) {
        // アラートダイアログのビルダークラス
        // 引数に Context を渡す
        val builder = AlertDialog.Builder(context)

        // 表示するメッセージを設定
        builder.setMessage(R.string.appkit_record_audio_permission_please)


        builder.setNegativeButton(R.string.appkit_close) { dialog, which ->
            onClose()
        }
        // キャンセル（ダイアログ領域をタッチ）不可
        builder.setCancelable(false)

        // ここまでの設定を元に Alert Dialog を表示
        builder.show()
    }

    /**
     * Starts listening with an intent for RecognizerIntent.ACTION_RECOGNIZE_SPEECH
     * and the parameters below.
     * @param language Language code, for example "ja-JP" or "en-US"
     */
    fun startListening(language: String = "en-US")
    {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.applicationContext.packageName)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Requests interim hypotheses, which arrive in onPartialResults and reach
        // partialResultListener.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        // In milliseconds: 5000 of silence ends input, 3000 may end it, and input lasts at least
        // 3000.
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 5000)
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 3000)
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 3000)
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, language)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // The same language string serves as language and preference, and results are limited to
        // that preference.
        intent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, true)
        recognizer.startListening(intent)
    }

    fun stopListening()
    {
        recognizer.stopListening()
    }
}

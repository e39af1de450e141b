/*
 * Base activity that turns speech recognition callbacks into four abstract hooks and only lets
 * listening start once the record-audio permission is held. A lazily built recognizer helper
 * passes non-blank final results straight to onSpeechResult. Partial results and errors are posted
 * to the main looper and delivered 600 ms later. Subclasses call startListeningIfPermitted: with
 * permission, onSpeechReady fires at once; without it, a dialog leads to a permission request.
 * That request's answer returns through onRequestPermissionsResult and ends in onSpeechReady or a
 * prompt that backs out of the screen. Listening stops on pause, and the helper is released on
 * destroy.
 */
package jp.co.valmera.drill.activities

import android.Manifest
import android.os.Handler
import android.os.Looper
import jp.co.valmera.appkit.ad.activities.AppkitAdBannerActivity
import jp.co.valmera.appkit.speech.recognition.SpeechRecognizerHelper
import jp.co.valmera.appkit.speech.recognition.SpeechScorer
import jp.co.valmera.appkit.util.StringUtils
import jp.co.valmera.drill.enum_.DrillPermissionCode

abstract class DrillSpeechActivity : AppkitAdBannerActivity() {
    /**
     * Because this is lazy, the first access builds the helper, so onDestroy builds one just to
     * release it if nothing used it earlier.
     */
    protected val speechService by lazy {
        SpeechRecognizerHelper(this).apply {
            // Blank final results are dropped, so onSpeechResult never receives empty or
            // whitespace-only text.
            resultsListener = { text: String ->
                if (text.isNotBlank()) onSpeechResult(text)
            }
            // Each partial result schedules its own delayed callback, so several can be pending at
            // once.
            partialResultListener = { text: String ->
                Handler(Looper.getMainLooper()).postDelayed({
                    onSpeechResultDelayed(text)
                }, 600)
            }
            errorListener = {
                Handler(Looper.getMainLooper()).postDelayed({
                    onSpeechTimeout()
                }, 600)
            }
        }
    }

    abstract fun onSpeechReady()
    abstract fun onSpeechTimeout()
    abstract fun onSpeechResult(result: String)
    abstract fun onSpeechResultDelayed(result: String)

    override fun onDestroy() {
        speechService.release()
        super.onDestroy()
    }

    override fun onPause() {
        speechService.stopListening()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // The request code is the enum's ordinal, matching the code passed to
            // requestPermissions in startListeningIfPermitted.
            DrillPermissionCode.RecordAudio.ordinal -> {
                if (speechService.hasRecordAudioPermission()) {
                    onSpeechReady()
                } else {
                    // If the user still refused, the prompt's callback leaves the screen through
                    // onBackPressed.
                    speechService.showAudioPermissionPrompt(this) {
                        onBackPressed()
                    }
                }
            }
        }
    }

    protected fun startListeningIfPermitted() {
        if (speechService.hasRecordAudioPermission()) {
            onSpeechReady()
        } else {
            // The dialog's two callback arguments are ignored; the handler just issues the
            // permission request.
            speechService.showAudioPermissionRequiredDialog(this) { _, _ ->
                val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                requestPermissions(permissions, DrillPermissionCode.RecordAudio.ordinal)
            }
        }
    }

    protected fun combineSpeech(speech: String, text: String): String {
        // The speech is capitalized, and the hint built from text by SpeechScorer.formatHint is
        // appended after it.
        return StringUtils.capitalize(speech) + SpeechScorer.formatHint(text)
    }
}

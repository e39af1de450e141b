package jp.co.valmera.appkit.speech.recognition

import android.os.Bundle
import android.speech.RecognitionListener

/**
 * Empty defaults for the optional callbacks; subclasses still have to implement onPartialResults,
 * onResults and onError.
 */
abstract class RecognitionListenerAdapter: RecognitionListener {
    override fun onReadyForSpeech(params: Bundle?) {}

    /**
     * The user has started to speak.
     */
    override fun onBeginningOfSpeech() {}

    override fun onRmsChanged(rmsdB: Float) {}

    override fun onBufferReceived(buffer: ByteArray?) {}

    /**
     * The user has stopped speaking.
     */
    override fun onEndOfSpeech() { }

    override fun onEvent(eventType: Int, params: Bundle?) {}
}

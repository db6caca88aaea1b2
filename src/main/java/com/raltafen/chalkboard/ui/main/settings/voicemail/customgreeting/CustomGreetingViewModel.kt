/*
 * Holds the state for recording and naming a custom greeting. updateProgress turns an elapsed time
 * into a percentage, elapsed and remaining text and a limit flag, and validateName classifies a
 * proposed name. Results go out through SingleLiveEvent fields that the dialogs observe, so
 * callers push inputs in and read outcomes only from those events.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting

import androidx.lifecycle.ViewModel
import app.auth2.AuthService
import app.util.formatSeconds
import app.voip.SingleLiveEvent
import app.voicemail.greeting.TempRecordingPathProvider
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailGreeting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.math.ceil

class CustomGreetingViewModel(
    val greeting: VoicemailGreeting?,
    internal val dataService: AuthService,
    internal val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    val temporaryVoicemailFileName: String by lazy(TempRecordingPathProvider)

    private val longRecordingThresholdMs: Int = 1000 * 5
    internal val noRecordingMessage: String = "No recording data!"


    var isLongRecording: Boolean = false
    /**
     * Evaluated once at construction, while isLongRecording is still false, so it starts at 30000;
     * changing isLongRecording later does not recompute it.
     */
    var maxDurationMs = if (isLongRecording) 1000 * 120 else 1000 * 30
    var elapsedMs: Long = 0
    var isRecording: Boolean = false
    val nameValidationResult: SingleLiveEvent<VoicemailNameValidationResult> =
        SingleLiveEvent()
    val saveEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val errorEvent: SingleLiveEvent<Throwable> = SingleLiveEvent()
    val progressPercent:  SingleLiveEvent<Int> = SingleLiveEvent()
    val elapsedText: SingleLiveEvent<String> = SingleLiveEvent()
    val remainingText: SingleLiveEvent<String> = SingleLiveEvent()
    val recordingLimitReached: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val nameText: SingleLiveEvent<String> = SingleLiveEvent()

    var phoneNumberId: String = ""

    /**
     * With the 30000 ms maximum, 7500 ms gives ceil(25.0) = 25 percent, 7 s elapsed, and (30000 -
     * 7500) / 1000 = 22 s remaining by integer division. The limit is reached because 7500 >=
     * 5000.
     */
    fun updateProgress(elapsedMillis: Long) {
        elapsedMs = elapsedMillis
        val percentage = when {
            maxDurationMs.toFloat() >= 1f -> ceil((elapsedMillis / maxDurationMs.toFloat()) * 100).toInt()
            else -> 0
        }
        progressPercent.setValue(percentage)
        elapsedText.setValue((elapsedMillis / 1000).formatSeconds())
        remainingText.setValue(((maxDurationMs.toLong() - elapsedMillis) / 1000).formatSeconds())

        // The 5000 ms threshold is reported only when isLongRecording is false and the elapsed
        // time is non-negative.
        if (elapsedMillis > -1 && !isLongRecording) {
            val reachedLimit = elapsedMillis >= longRecordingThresholdMs
            recordingLimitReached.setValue(reachedLimit)
        }
    }

    fun validateName(name: String) {
        val isEmpty = name.isEmpty()

        // Emptiness is checked before length. Names of 31 or more characters give ERR_TOO_LONG,
        // and whitespace-only names count as VALID.
        when {
            isEmpty -> nameValidationResult.setValue(VoicemailNameValidationResult.ERR_EMPTY)
            name.length > 30 -> nameValidationResult.setValue(VoicemailNameValidationResult.ERR_TOO_LONG)
            else -> nameValidationResult.setValue(VoicemailNameValidationResult.VALID)
        }
    }

    /**
     * validateName yields only VALID, ERR_EMPTY and ERR_TOO_LONG.
     */
    enum class VoicemailNameValidationResult {
        VALID,
        ERR_EMPTY,
        ERR_TOO_LONG,
        ERR_EXISTS
    }
}

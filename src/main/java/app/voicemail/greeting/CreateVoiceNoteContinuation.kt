/*
 * Reads the recorded audio as base64 on the view model's dispatcher and posts it to nameText. An
 * empty recording is thrown as noRecordingMessage, so it reaches errorEvent like any other
 * exception.
 */
package app.voicemail.greeting

import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel
import kotlinx.coroutines.withContext
import app.voip.AudioRecorderUtils

internal suspend fun CustomGreetingViewModel.createVoiceNote() = try {
    withContext(dispatcher) {
        val base64VoiceNoteData = AudioRecorderUtils.getBase64AudioData()

        if (base64VoiceNoteData.isEmpty()) {
            throw Exception(noRecordingMessage)
        }

        nameText.postValue(base64VoiceNoteData)
    }
} catch (ex: Exception) {
    errorEvent.postValue(ex)
}

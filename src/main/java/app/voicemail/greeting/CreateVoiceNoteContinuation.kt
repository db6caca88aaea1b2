package app.voicemail.greeting

import androidx.lifecycle.j0_2
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel
import kotlinx.coroutines.withContext
import app.voip.AudioRecorderUtils

internal suspend fun CustomGreetingViewModel.createVoiceNote() = try {
    withContext(dispatcher) {
        val base64VoiceNoteData = AudioRecorderUtils.getBase64AudioData()

        // An empty recording never reaches nameText; the thrown exception is caught below and goes
        // to errorEvent.
        if (base64VoiceNoteData.isEmpty()) {
            throw Exception(noRecordingMessage)
        }

        (nameText as j0_2<String>).i(base64VoiceNoteData)
    }
} catch (ex: Exception) {
    errorEvent.i(ex)
}

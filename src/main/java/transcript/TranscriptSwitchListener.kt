/* Written for the voicemail screen's transcription switch (VoicemailFragment names this listener; it was in no
 * file). Like the screen's two other switches, a change that differs from the stored setting goes to the server
 * (setVoicemailTranscriptionStatus, defined for it and otherwise unused), and the server's answer is stored and shown. */
package transcript

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import app.graphql.SetVoicemailTranscriptionStatusMutation
import app.input.SetVoicemailTranscriptionStatusInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailFragment
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.handleError
import kotlinx.coroutines.launch

// kind 1: the voicemail settings screen (the only one that uses it)
class TranscriptSwitchListener(val kind: Int, val fragment: VoicemailFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        val viewModel = fragment.voicemailViewModel
        if (isChecked != viewModel.settings.transcriptEnabled) {
            val status = if (isChecked) VoicemailTranscriptionStatus.ENABLED else VoicemailTranscriptionStatus.DISABLED
            viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.transcriptSwitchChanged(status) }
        }
    }
}

/** Sends the transcription status; the confirmed status is stored and posted to the switch (isFetching). */
suspend fun VoicemailViewModel.transcriptSwitchChanged(status: VoicemailTranscriptionStatus) {
    try {
        val input = SetVoicemailTranscriptionStatusInput(status, Input.optional(ownerIdentifier))
        val response = dataService.getApolloClient().mutate(SetVoicemailTranscriptionStatusMutation(input)).await()
        response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val enabled = response.data?.setVoicemailTranscriptionStatus?.voicemailTranscriptionStatus == VoicemailTranscriptionStatus.ENABLED
        settings.transcriptEnabled = enabled
        isFetching.postValue(enabled)
    } catch (exception: Exception) {
        exception.handleError(this)
    }
}

/*
 * Uploads the recorded audio as a new voicemail greeting through an Apollo GraphQL mutation, run
 * on the view model's dispatcher. Success posts saveEvent. A bad-user-input failure is reported as
 * ERR_EXISTS on nameValidationResult, and any other exception goes to errorEvent.
 */
package app.voicemail.greeting

import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.api.Input
import app.input.CreateVoicemailGreetingInput
import app.graphql.CreateVoicemailGreetingMutation
import app.voip.AudioRecorderUtils
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.settings.voicemail.customgreeting.CustomGreetingViewModel
import kotlinx.coroutines.withContext
import phonebook.helpers.isBadUserInput

internal suspend fun CustomGreetingViewModel.createVoicemail(name: String) = try {
    withContext(dispatcher) {
        // Read the recorded audio as base64
        val base64VoiceNoteData = AudioRecorderUtils.getBase64AudioData()

        // An empty recording is turned into an exception, so the catch below reports it and no
        // mutation is sent.
        if (base64VoiceNoteData.isEmpty()) {
            throw Exception(noRecordingMessage)
        }

        val customGreetingInput = CreateVoicemailGreetingInput(
            name = name,
            greetingBase64 = base64VoiceNoteData,
            phoneNumberId = Input.optional(phoneNumberId),
        )

        val createVoicemailMutation = CreateVoicemailGreetingMutation(customGreetingInput)
        val response = dataService.getApolloClient().mutate(createVoicemailMutation).await()

        // Only the first GraphQL error is rethrown, so saveEvent is posted only when the response
        // carries no errors.
        response.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }

        saveEvent.postValue(Unit)
    }
} catch (ex: Exception) {
    if (ex.isBadUserInput()) {
        nameValidationResult.postValue(CustomGreetingViewModel.VoicemailNameValidationResult.ERR_EXISTS)
    } else {
        errorEvent.postValue(ex)
    }
}

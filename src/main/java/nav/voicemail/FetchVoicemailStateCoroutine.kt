/*
 * Loads the voicemail settings for the view model's phone number over GraphQL, stores the three
 * enabled flags in settings and posts them to observers. An error in the reply or any exception
 * falls back to posting the stored settings and then passes the exception to handleError.
 */
package nav.voicemail

import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.handleError
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.updateAnyGreetingEnabled
import app.graphql.SettingsVoicemailQuery

/**
 * Get (current) voicemail state
 */
suspend fun VoicemailViewModel.fetchVoicemailState() {
    try {
        val query = SettingsVoicemailQuery(phoneNumberNodeId)
        val response = dataService.getApolloClient().query(query).await()

        // Only the first GraphQL error is raised, and raising it sends a reply that has errors
        // down the catch path.
        val firstError = response.errors?.firstOrNull()
        if (firstError != null) throw ApolloErrorException(firstError)

        val phoneNumber = response.data?.node?.asPhoneNumber

        // If the reply has no phone number node, the owner identifier is set to an empty string.
        ownerIdentifier = phoneNumber?.id ?: ""

        // Each flag counts as on only for ENABLED, so a missing field or any other status gives
        // false.
        val voicemailEnabled = phoneNumber?.voicemail?.voicemailStatus == VoicemailStatus.ENABLED

        val isTranscriptEnabled =
            phoneNumber?.voicemail?.voicemailTranscriptionStatus == VoicemailTranscriptionStatus.ENABLED

        val isOutOfHoursVoicemailEnabled =
            phoneNumber?.workingHours?.settings?.outOfHoursVoicemailStatus == OutOfHoursVoicemailGreetingStatus.ENABLED

        // Voicemail status is the missed call greeting setting
        settings.voicemailEnabled = voicemailEnabled
        missedCallEnabled.postValue(voicemailEnabled)
        settings.outOfHoursVoicemailEnabled = isOutOfHoursVoicemailEnabled
        outOfHoursEnabled.postValue(isOutOfHoursVoicemailEnabled)
        settings.transcriptEnabled = isTranscriptEnabled
        isFetching.postValue(isTranscriptEnabled)

        updateAnyGreetingEnabled(this, voicemailEnabled, isOutOfHoursVoicemailEnabled)
    } catch (e: Exception) {
        // On failure the stored settings values are posted again, so observers see the last known
        // missed call and transcription states; the out-of-hours flag is not posted again.
        settings.voicemailEnabled.also { missedCallEnabled.postValue(it) }
        settings.transcriptEnabled.also { isFetching.postValue(it) }
        e.handleError(this)
    }
}

package nav.voicemail

import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailTranscriptionStatus
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel
import app.graphql.SettingsVoicemailQuery

/**
 * Get (current) voicemail state
 */
suspend fun VoicemailViewModel.fetchVoicemailState() {
    try {
        val query = SettingsVoicemailQuery(nodeId)
        val response = dataService.graphQlClient().fetch(query).await()

        val firstError = response.errors?.firstOrNull()
        // Only the first GraphQL error is rethrown, so the catch block falls back to cached
        // settings.
        if (firstError != null) throw ApolloErrorException(firstError)

        val phoneNumber = response.data?.node?.asPhoneNumber

        // Empty when the node is missing or is not a phone number.
        ownerIdentifier = phoneNumber?.id ?: ""

        // A null anywhere in this chain counts as disabled.
        val voicemailEnabled = phoneNumber?.voicemail?.voicemailStatus == VoicemailStatus.ENABLED

        val isTranscriptEnabled =
            phoneNumber?.voicemail?.voicemailTranscriptionStatus == VoicemailTranscriptionStatus.ENABLED

        val isOutOfHoursVoicemailEnabled =
            phoneNumber?.workingHours?.settings?.outOfHoursVoicemailStatus == OutOfHoursVoicemailGreetingStatus.ENABLED

        // Voicemail status is the missed call greeting setting
        voicemailSettings.setVoicemailEnabled(voicemailEnabled)
        missedCallEnabled.value = voicemailEnabled
        voicemailSettings.setOutOfHoursVoicemailEnabled(isOutOfHoursVoicemailEnabled)
        outOfHoursEnabled.value = isOutOfHoursVoicemailEnabled
        voicemailSettings.setTranscriptEnabled(isTranscriptEnabled)
        isFetching.value = isTranscriptEnabled

        updateAnyGreetingEnabled(voicemailEnabled, isOutOfHoursVoicemailEnabled)
    } catch (e: Exception) {
        // Reads back the values saved by the last successful fetch; out-of-hours state is left
        // untouched here.
        voicemailSettings.isVoicemailEnabled().also { missedCallEnabled.value = it }
        voicemailSettings.isTranscriptEnabled().also { isFetching.value = it }
        handleError(e)
    }
}

/*
 * Sends the missed-call voicemail mutation for the view model's ownerIdentifier, then copies the
 * status the server returns into the stored settings, the missedCallEnabled event, each loaded
 * greeting's isMissedCallVoicemailOn flag and anyGreetingEnabled. Every exception, including the
 * first GraphQL error rethrown as ApolloErrorException, ends in handleError.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.api.Input
import app.input.SetVoicemailStatusInput
import app.graphql.SetMissedCallVoicemailStatusMutation
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.handleError
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.updateAnyGreetingEnabled

internal suspend fun VoicemailViewModel.missedCallSwitchChanged(enabled: VoicemailStatus) {
    try {
        val voicemailStatusInput = SetVoicemailStatusInput(enabled, Input.optional(ownerIdentifier))
        val setMissedCallVoicemailStatusMutation = SetMissedCallVoicemailStatusMutation(voicemailStatusInput)
        val response = dataService.getApolloClient().mutate(setMissedCallVoicemailStatusMutation).await()
        response.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }

        val missedCallVoicemailStatus = response.data?.setVoicemailStatus?.missedCallVoicemailStatus
        // A missing data object or a null status yields false, so the switch shows off rather than
        // the value that was requested.
        val voicemailEnabled = missedCallVoicemailStatus == VoicemailStatus.ENABLED
        settings.voicemailEnabled = voicemailEnabled
        missedCallEnabled.postValue(voicemailEnabled)

        try {
            // With no greetings loaded yet, an empty list is posted instead of null.
            greetings.postValue(greetings.value?.map { greeting -> greeting.copy(isMissedCallVoicemailOn = voicemailEnabled) } ?: emptyList())
            // Combines the new missed-call state with the stored out-of-hours flag.
            updateAnyGreetingEnabled(this, voicemailEnabled, settings.outOfHoursVoicemailEnabled)
        } catch (exception: Exception) {
            // A failure here is reported after settings and missedCallEnabled have already been
            // updated.
            exception.handleError(this)
        }
    } catch (exception: Exception) {
        exception.handleError(this)
    }
}

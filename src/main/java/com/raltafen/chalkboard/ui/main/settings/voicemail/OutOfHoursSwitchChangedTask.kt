/*
 * Does the same for the out-of-hours switch as the missed-call task does for its own: it sends the
 * out-of-hours mutation for ownerIdentifier, then copies the returned status into
 * settings.outOfHoursVoicemailEnabled, outOfHoursEnabled, each greeting's isOutOfHoursVoicemailOn
 * flag and anyGreetingEnabled. Despite their names, setMissedCallVoicemailStatusMutation and
 * missedCallVoicemailStatus hold the out-of-hours mutation and status. The first GraphQL error
 * becomes an ApolloErrorException.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.api.Input
import app.input.SetOutOfHoursVoicemailStatusInput
import app.graphql.SetOutOfHoursVoicemailStatusMutation
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.handleError
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.updateAnyGreetingEnabled

internal suspend fun VoicemailViewModel.outOfHoursSwitchChanged(enabled: OutOfHoursVoicemailGreetingStatus) {
    try {
        val voicemailStatusInput = SetOutOfHoursVoicemailStatusInput(enabled, Input.optional(ownerIdentifier))
        val setMissedCallVoicemailStatusMutation = SetOutOfHoursVoicemailStatusMutation(voicemailStatusInput)
        val response = dataService.getApolloClient().mutate(setMissedCallVoicemailStatusMutation).await()
        response.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }

        val missedCallVoicemailStatus = response.data?.setOutOfHoursVoicemailStatus?.outOfHoursVoicemailStatus
        // A null response or status counts as disabled, e.g. data == null gives false.
        val voicemailEnabled = missedCallVoicemailStatus == OutOfHoursVoicemailGreetingStatus.ENABLED
        settings.outOfHoursVoicemailEnabled = voicemailEnabled
        outOfHoursEnabled.postValue(voicemailEnabled)

        try {
            // Only the out-of-hours flag of each greeting copy changes, and an empty list is
            // posted when nothing is loaded.
            greetings.postValue(greetings.value?.map { greeting -> greeting.copy(isOutOfHoursVoicemailOn = voicemailEnabled) } ?: emptyList())
            // Pairs this result with the stored settings.voicemailEnabled.
            updateAnyGreetingEnabled(this, settings.voicemailEnabled, voicemailEnabled)
        } catch (exception: Exception) {
            exception.handleError(this)
        }
    } catch (exception: Exception) {
        // Network and mutation failures end here, before any setting or LiveData has changed.
        exception.handleError(this)
    }
}

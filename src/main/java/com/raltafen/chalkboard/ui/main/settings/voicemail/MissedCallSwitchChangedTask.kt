package com.raltafen.chalkboard.ui.main.settings.voicemail

import app.codec.Optional
import app.input.SetVoicemailStatusInput
import app.graphql.SetMissedCallVoicemailStatusMutation
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.handleError
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.updateAnyGreetingEnabled

/**
 * Call from a coroutine. Any failure, from the mutation or from updating state, goes to
 * handleError and does not propagate.
 */
internal suspend fun VoicemailViewModel.missedCallSwitchChanged(enabled: VoicemailStatus) {
    try {
        val voicemailStatusInput = SetVoicemailStatusInput(enabled, Optional(ownerIdentifier, isDefined = true))
        val setMissedCallVoicemailStatusMutation = SetMissedCallVoicemailStatusMutation(voicemailStatusInput)
        val response = dataService.apolloClient.mutate(setMissedCallVoicemailStatusMutation).await()
        response.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }

        val missedCallVoicemailStatus = response.data?.setVoicemailStatus?.missedCallVoicemailStatus
        // Missing data or a missing status counts as disabled.
        val voicemailEnabled = missedCallVoicemailStatus == VoicemailStatus.ENABLED
        // The confirmed status is stored in isShowMultipleNumbersWarning; isVoicemailEnabled is
        // not written here.
        settings.isShowMultipleNumbersWarning = voicemailEnabled
        missedCallEnabled.postValue(voicemailEnabled)

        try {
            // Only canSetMissedCallGreeting changes. If no greetings have loaded yet, an empty
            // list is posted.
            greetings.postValue(greetings.value?.map { greeting -> greeting.copy(canSetMissedCallGreeting = voicemailEnabled) } ?: emptyList())
            updateAnyGreetingEnabled(this, voicemailEnabled, settings.isOutOfHoursVoicemailEnabled)
        } catch (exception: Exception) {
            exception.handleError(this)
        }
    } catch (exception: Exception) {
        exception.handleError(this)
    }
}

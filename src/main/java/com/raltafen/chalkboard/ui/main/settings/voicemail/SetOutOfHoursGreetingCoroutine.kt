/*
 * Sets the chosen greeting as the out-of-hours voicemail greeting for the view model's
 * ownerIdentifier through one Apollo mutation. After an error-free response, the
 * selectedForOutOfHours flags in greetings are rebuilt and outOfHoursGreeting is posted. Failures,
 * including the first GraphQL error, go to handleError and leave both LiveData values unchanged.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import com.apollographql.apollo.coroutines.await
import androidx.lifecycle.MutableLiveData
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.SetOutOfHoursVoicemailGreetingMutation
import app.input.SetOutOfHoursDefaultVoicemailGreetingInput
import com.apollographql.apollo.api.Input
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.handleError

class SetOutOfHoursGreetingCoroutine(
    private val greeting: SelectableGreeting,
    private val viewModel: VoicemailViewModel
) {
    suspend fun execute() {
        try {
            val id = greeting.voicemailGreeting.id
            val requirements = if (id != null) {
                SetOutOfHoursDefaultVoicemailGreetingInput(
                    voicemailGreetingId = Input.optional(id),
                    phoneNumberId = viewModel.ownerIdentifier?.let {
                        Input.optional(it)
                    } ?: Input.absent()
                )
            } else {
                SetOutOfHoursDefaultVoicemailGreetingInput(
                    phoneNumberId = viewModel.ownerIdentifier?.let {
                        Input.optional(it)
                    } ?: Input.absent()
                )
            }
            val request = SetOutOfHoursVoicemailGreetingMutation(requirements)
            val response = viewModel.dataService.getApolloClient().mutate(request).await()
            response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            (viewModel.greetings as MutableLiveData<List<SelectableGreeting>>).postValue(viewModel.greetings.value?.map {
                // Only entries whose id equals the chosen one keep the flag, and an empty list is
                // posted when no list is loaded.
                it.copy(selectedForOutOfHours = it.voicemailGreeting.id == greeting.voicemailGreeting.id)
            }.orEmpty())
            viewModel.outOfHoursGreeting.postValue(greeting)
        } catch (e: Exception) {
            e.handleError(viewModel)
        }
    }
}

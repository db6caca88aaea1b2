/*
 * Sets the chosen greeting as the missed-call voicemail greeting for the view model's
 * ownerIdentifier, then mirrors that choice in the view model's LiveData. execute suspends on one
 * Apollo mutation; greetings and missedCallGreeting change only after a response without errors.
 * Any exception goes to handleError and leaves both values as they were.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import com.apollographql.apollo.coroutines.await
import androidx.lifecycle.MutableLiveData
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.SetMissedCallVoicemailGreetingMutation
import app.input.SetDefaultVoicemailGreetingInput
import com.apollographql.apollo.api.Input
import com.raltafen.chalkboard.ui.main.settings.voicemail.VoicemailViewModel.Companion.handleError

class SetMissedCallGreetingCoroutine(
    private val greeting: SelectableGreeting,
    private val viewModel: VoicemailViewModel
) {
    suspend fun execute() {
        try {
            val id = greeting.voicemailGreeting.id
            // A greeting without an id is sent with only phoneNumberId, so the greeting id is left
            // out of the input.
            val response = if (id != null) {
                val requirements = SetDefaultVoicemailGreetingInput(
                    id = Input.optional(id),
                    phoneNumberId = Input.optional(viewModel.ownerIdentifier)
                )
                val request = SetMissedCallVoicemailGreetingMutation(
                    input = Input.optional(requirements)
                )
                viewModel.dataService.getApolloClient().mutate(request).await()
            } else {
                val requirements = SetDefaultVoicemailGreetingInput(
                    phoneNumberId = Input.optional(viewModel.ownerIdentifier)
                )
                val request = SetMissedCallVoicemailGreetingMutation(
                    input = Input.optional(requirements)
                )
                viewModel.dataService.getApolloClient().mutate(request).await()
            }
            // Only the first GraphQL error is rethrown, which skips the state updates below and
            // sends it to handleError.
            response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            (viewModel.greetings as MutableLiveData<List<SelectableGreeting>>).postValue(viewModel.greetings.value?.map {
                // Ids [a, b, c] with b chosen give false, true, false, so only the chosen entry
                // stays flagged.
                it.copy(selectedForMissedCalls = it.voicemailGreeting.id == greeting.voicemailGreeting.id)
            }.orEmpty())
            viewModel.missedCallGreeting.postValue(greeting)
        } catch (e: Exception) {
            e.handleError(viewModel)
        }
    }
}

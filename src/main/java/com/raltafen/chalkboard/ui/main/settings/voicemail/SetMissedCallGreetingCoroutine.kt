package com.raltafen.chalkboard.ui.main.settings.voicemail

import androidx.emoji2.text.d
import androidx.lifecycle.MutableLiveData
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.SetMissedCallVoicemailGreetingMutation
import app.input.SetDefaultVoicemailGreetingInput
import app.codec.j_2

class SetMissedCallGreetingCoroutine(
    private val greeting: SelectableGreeting,
    private val viewModel: VoicemailViewModel
) {
    suspend fun execute() {
        try {
            val id = greeting.voicemailGreeting.id
            // Without a greeting id, the input carries only the phone number id, so the mutation
            // leaves the greeting id unset.
            val response = if (id != null) {
                val requirements = SetDefaultVoicemailGreetingInput(
                    id = j_2(id, true),
                    phoneNumberId = j_2(viewModel.ownerIdentifier, true)
                )
                val request = SetMissedCallVoicemailGreetingMutation(
                    input = j_2(requirements, true)
                )
                viewModel.dataService.getMainApolloClient().a(request).d()
            } else {
                val requirements = SetDefaultVoicemailGreetingInput(
                    phoneNumberId = j_2(viewModel.ownerIdentifier, true)
                )
                val request = SetMissedCallVoicemailGreetingMutation(
                    input = j_2(requirements, true)
                )
                viewModel.dataService.getMainApolloClient().a(request).d()
            }
            // Only the first GraphQL error is raised. Throwing it skips the state updates below
            // and passes control to handleError.
            response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            (viewModel.greetings as MutableLiveData<List<SelectableGreeting>>).value = viewModel.greetings.value?.map {
                it.copy(isMissedCallGreeting = it.voicemailGreeting.id == greeting.voicemailGreeting.id)
            }.orEmpty()
            viewModel.missedCallGreeting.value = greeting
        } catch (e: Exception) {
            viewModel.handleError(e)
        }
    }
}

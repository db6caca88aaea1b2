package com.raltafen.chalkboard.ui.main.settings.voicemail

import androidx.emoji2.text.d
import androidx.lifecycle.MutableLiveData
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.SetOutOfHoursVoicemailGreetingMutation
import app.input.SetOutOfHoursDefaultVoicemailGreetingInput
import app.codec.j_2

class SetOutOfHoursGreetingCoroutine(
    private val greeting: SelectableGreeting,
    private val viewModel: VoicemailViewModel
) {
    suspend fun execute() {
        try {
            val id = greeting.voicemailGreeting.id
            // Without a greeting id, the input sets only the phone number id.
            val requirements = if (id != null) {
                SetOutOfHoursDefaultVoicemailGreetingInput(
                    voicemailGreetingId = j_2(id, true),
                    phoneNumberId = viewModel.ownerIdentifier?.let {
                        j_2(it, true)
                    } ?: j_2(null, false)
                )
            } else {
                SetOutOfHoursDefaultVoicemailGreetingInput(
                    phoneNumberId = viewModel.ownerIdentifier?.let {
                        j_2(it, true)
                    } ?: j_2(null, false)
                )
            }
            val request = SetOutOfHoursVoicemailGreetingMutation(requirements)
            val response = viewModel.dataService.getMainApolloClient().a(request).d()
            // Only the first error is thrown, so neither LiveData changes when the response
            // carries errors.
            response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            (viewModel.greetings as MutableLiveData<List<SelectableGreeting>>).value = viewModel.greetings.value?.map {
                it.copy(isOutOfHoursGreeting = it.voicemailGreeting.id == greeting.voicemailGreeting.id)
            }.orEmpty()
            viewModel.outOfHoursGreeting.value = greeting
        } catch (e: Exception) {
            viewModel.handleError(e)
        }
    }
}

package app.navigation

import app.graphql.RemoveNumberFromUserMutation
import app.input.RemovePhoneNumbersFromUserInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

internal suspend fun removePhoneNumberCoroutine(viewModel: UsersManagementViewModel, phoneNumber: String) {
    try {
        val mutation = RemoveNumberFromUserMutation(
            RemovePhoneNumbersFromUserInput(
                userId = viewModel.currentUser?.id ?: "",
                phoneNumberIds = listOf(phoneNumber)
            )
        )
        val response = androidx.emoji2.text.b_2.d(viewModel.dataService.getApolloClient().mutate(mutation))
        response.errors?.let { it.firstOrNull()?.let { err -> throw ApolloErrorException(err) } }
        // The message is sent before refresh, so a failing refresh still reports errorEvent
        // afterwards.
        viewModel.messageEvent.i(phoneNumber)
        viewModel.userPhoneNumberRepository.refresh()
    } catch (e: Exception) {
        viewModel.errorEvent.i(e)
    }
}

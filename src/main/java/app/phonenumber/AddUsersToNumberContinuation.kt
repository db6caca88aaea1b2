/*
 * Sends AddUsersToNumberMutation for the view model, raises the response's first GraphQL error as
 * ApolloErrorException, and reports the outcome through the model's LiveData fields.
 */
package app.phonenumber

import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.phoneNumber.AddPhoneNumberUsersViewModel
import app.graphql.AddUsersToNumberMutation
import app.input.AddUsersToPhoneNumberInput

suspend fun AddPhoneNumberUsersViewModel.addUsersToNumber(phoneNumberId: String, userIds: List<String>) {
    try {
        // Call mutation
        val input = AddUsersToPhoneNumberInput(phoneNumberId, userIds)
        dataService.getApolloClient().mutate(AddUsersToNumberMutation(input)).await().errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }
        // Success is posted before the refresh, so a failing refresh also posts an error.
        phoneNumberSaved.postValue(Unit)
        userPhoneNumberRepository.refreshPhoneNumbers()
    } catch (e: Exception) {
        phoneNumberError.postValue(e)
    }
}

/*
 * Adds users to a phone number by first querying the current user's node id and then running
 * AddUsersToNumberMutation. GraphQL errors from either call are thrown as ApolloErrorException,
 * and every exception ends in fetchError.
 */
package app.phonenumber

import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberUsersViewModel
import app.graphql.AddUsersToNumberMutation
import app.graphql.UserIdQuery
import app.input.AddUsersToPhoneNumberInput

suspend fun PhoneNumberUsersViewModel.addUsersToNumber(phoneNumberId: String, userIds: List<String>) {
    try {
        // Check if we added ourselves
        val result = dataService.getApolloClient().query(UserIdQuery()).await()
        result.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }
        val userId = result.data?.me?.nodeId

        // Call mutation
        val input = AddUsersToPhoneNumberInput(phoneNumberId, userIds)
        val addUsersToPhoneNumber = dataService.getApolloClient().mutate(AddUsersToNumberMutation(input)).await()
        addUsersToPhoneNumber.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }
        // Zero added users posts a plain Exception to actionError. Missing data or a missing count
        // makes this check false, and null is then posted to userCount.
        if (addUsersToPhoneNumber.data?.addUsersToPhoneNumber?.addedCount == 0) {
            actionError.postValue(Exception())
        } else {
            userCount.postValue(addUsersToPhoneNumber.data?.addUsersToPhoneNumber?.addedCount)
            // The refresh runs only when the current user was among those added; a null id never
            // matches.
            if (userIds.contains(userId)) {
                userPhoneNumberRepository.refreshPhoneNumbers()
            }
        }
    } catch (e: Exception) {
        fetchError.postValue(e)
    }
}

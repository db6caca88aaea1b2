package app.phonenumber

import app.graphql.RemoveUsersFromPhoneNumberMutation
import app.input.RemoveUsersFromPhoneNumberInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.coroutines.await

/**
 * Builds the [RemoveUsersFromPhoneNumberMutation] for the user the
 * caller wants to remove and posts it through `dataService.getApolloClient()`.
 *
 * On success publishes the removed user's id to `message` and resets the
 * repository; any failure is posted to `errors`.
 */
internal suspend fun PhoneNumberUsersViewModel.removeUserCoroutine(userId: String) {
    try {
        // The number id comes from the last details loaded into pendingDetails.
        val mutation = RemoveUsersFromPhoneNumberMutation(
            input = RemoveUsersFromPhoneNumberInput(
                userId.toIdList(),
                pendingDetails.value?.id.orEmpty(),
            ),
        )
        val success = dataService.getApolloClient().mutate(mutation).await()
        // A GraphQL error in the response is rethrown, so the message and the reset happen only
        // after a clean response.
        success.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

        // The id is published before the repository reset.
        message.postValue(userId)
        userPhoneNumberRepository.invalidate()
    } catch (e: Exception) {
        errors.postValue(e)
    }
}

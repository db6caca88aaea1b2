package app.phonenumber

import app.graphql.DeletePhoneNumbersMutation
import app.input.DeletePhoneNumberInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.coroutines.await

/**
 * Deletes the current phone number. On success posts `true` to `isLoading` and
 * resets the repository; any failure is posted to `errors`.
 */
internal suspend fun PhoneNumberUsersViewModel.deleteNumberCoroutine() {
    try {
        val mutation = DeletePhoneNumbersMutation(
            input = DeletePhoneNumberInput(ids = pendingDetails.value?.id.orEmpty().toIdList()),
        )

        val result = dataService.getApolloClient().mutate(mutation).await()

        // GraphQL errors arrive inside a completed response; rethrowing the first sends it to the
        // catch and skips the loading flag and reset.
        result.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        isLoading.postValue(true)
        userPhoneNumberRepository.invalidate()
    } catch (e: Exception) {
        errors.postValue(e)
    }
}

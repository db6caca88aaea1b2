/*
 * Adds the receiver's phone numbers to the user identified by userId through two GraphQL calls
 * made one after the other: a query for the current user's nodeId, then the add-numbers mutation
 * with the list and userId. A success posts Unit to dataLoaded, and the phone-number repository is
 * refreshed as well only in one case. Any exception, including the first GraphQL error of either
 * response wrapped as ApolloErrorException, is posted to the view model's errors instead of
 * thrown.
 */
package app.phonenumber

import app.graphql.AddNumbersToUserMutation
import app.graphql.UserIdQuery
import app.input.AddPhoneNumbersToUserInput
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.phoneNumber.UserPhoneNumbersViewModel

internal suspend fun List<String>.addNumbersToUserCoroutine(
    userPhoneNumberViewModel: UserPhoneNumbersViewModel,
    userId: String,
    currentPhoneNumber: String?
) {
    apply {
        // An empty list returns before any network call, so nothing is posted to dataLoaded or
        // errors.
        if (this.isEmpty()) return

        try {
            val userIdResponse = userPhoneNumberViewModel
                .dataService
                .getApolloClient()
                .query(
                    UserIdQuery()
                )
                .await()
            // Only the first error is raised; throwing here skips the mutation and lands in the
            // catch below.
            userIdResponse.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            val existingNumber = userIdResponse.data
                ?.me
                ?.nodeId

            val addNumbersResponse = userPhoneNumberViewModel
                .dataService
                .getApolloClient()
                .mutate(
                    AddNumbersToUserMutation(
                        AddPhoneNumbersToUserInput(this, userId)
                    )
                )
                .await()
            addNumbersResponse.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

            userPhoneNumberViewModel
                .dataLoaded
                .postValue(Unit)

            (currentPhoneNumber == existingNumber)
                .apply {
                    // The refresh runs only when currentPhoneNumber equals the queried nodeId; by
                    // Kotlin equality, two nulls also count as equal.
                    if (this) {
                        userPhoneNumberViewModel.userPhoneNumberRepository
                            .refreshPhoneNumbers()
                    }
                }
        } catch (exception: Exception) {
            userPhoneNumberViewModel.errors.postValue(exception)
        }
    }
}

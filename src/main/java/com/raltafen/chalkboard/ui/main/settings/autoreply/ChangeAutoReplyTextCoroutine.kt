/*
 * Saves the auto-reply text for one phone number and reports the outcome through the view model's
 * observable values. `loading` is turned on first. Then one of two GraphQL mutations runs, chosen
 * by `type`, and the caller waits for its response. On success `dismissRequest` fires. On failure
 * the exception goes to `validationErrors` when `isBadUserInput()` holds, and to `errors`
 * otherwise. `loading` is turned off on every path.
 */
package com.raltafen.chalkboard.ui.main.settings.autoreply

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import app.graphql.SetMissedCallAutoReplyMessageMutation
import app.graphql.SetOutOfHoursAutoReplyMessageMutation
import phonebook.helpers.isBadUserInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangeAutoReplyTextCoroutine(
    private val viewModel: AutoReplyTextDialogViewModel,
    private val type: AutoReplyType,
    private val text: String
) {

    /**
     * A suspend call, so it has to run inside a coroutine. The caller's coroutine stays suspended
     * until the mutation has finished and the view model has been updated.
     */
    suspend operator fun invoke() {
        try {
            viewModel.loading.value = true

            // Only the network call moves to the IO dispatcher. The view model writes before and
            // after it run on the caller's dispatcher, because `withContext` switches back when
            // the block ends.
            withContext(Dispatchers.IO) {
                // The input value is always sent as defined
                val apolloCall = if (type == AutoReplyType.MISSED_CALL) {
                    viewModel.dataService.getApolloClient().mutate(
                        SetMissedCallAutoReplyMessageMutation(
                            Input.optional(viewModel.phoneNumberNodeId),
                            text
                        )
                    )
                } else {
                    viewModel.dataService.getApolloClient().mutate(
                        SetOutOfHoursAutoReplyMessageMutation(
                            Input.optional(viewModel.phoneNumberNodeId),
                            text
                        )
                    )
                }
                val apolloResponse = apolloCall.await()
                val errors = apolloResponse.errors
                // A response with no errors counts as success, whatever its data holds. When there
                // are several errors, only the first is thrown.
                if (errors.isNullOrEmpty()) {
                    apolloResponse.data
                } else {
                    val error = errors.first()
                    throw ApolloErrorException(error)
                }
            }
            // This line runs only if the block above did not throw.
            viewModel.dismissRequest.value = Unit
        } catch (e: Exception) {
            // Lands here for the `ApolloErrorException` thrown above as well as for any other
            // exception from the call or the await.
            if (e.isBadUserInput()) {
                viewModel.validationErrors.value = AutoReplyTextDialogViewModel.AutoReplyTextValidationError.API_ERROR to e
            } else {
                viewModel.errors.value = e
            }
        } finally {
            // Runs after success and after both failure branches, so the loading state is always
            // cleared.
            viewModel.loading.value = false
        }
    }
}

/*
 * Cancels a pending invitation by email through a GraphQL mutation and posts the outcome to the
 * view model. Success posts the email as a success message. A NOT_FOUND error code posts a warning
 * with the error's message. Every other failure posts an error.
 */
package app.navigation

import app.graphql.CancelUserInvitationToBusinessMutation
import app.input.CancelUserInvitationToBusinessInput
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.coroutines.await
import phonebook.helpers.errorMessage

    /**
     * Cancels the invitation sent to [email].
     */
    internal suspend fun cancelUserInvite(viewModel: UsersViewModel, email: String) {
        try {
            val query = CancelUserInvitationToBusinessMutation(input =
                    CancelUserInvitationToBusinessInput(email))
            val response = viewModel.dataService.getApolloClient().mutate(query).await()
            // surface the first GraphQL error as an exception
            response.errors?.firstOrNull()?.let {
                throw ApolloErrorException(it)
            }
            val invitation = response.data?.cancelUserInvitationToBusiness
            // Only exactly one cancelled invitation counts as success. Zero, two or a missing
            // payload all post a bare Exception.
            if (invitation?.cancelledInvitationsCount == 1) {
                viewModel.successMessage.postValue(email)
            } else viewModel.error.postValue(Exception())
        } catch (e: Exception) {
            // a NOT_FOUND error is shown as a message instead of a generic error
            if ((e as? ApolloErrorException)?.errorResponse?.customAttributes?.let {
                (it["extensions"] as? HashMap<*, *>)?.get("code") as? String == "NOT_FOUND"
            } == true) {
                // The code is read from the error's extensions map, so an error without that map,
                // or without a string code, falls through to the generic error.
                viewModel.warningMessage.postValue(errorMessage(e))
            } else viewModel.error.postValue(e)
        }
    }

/*
 * Extension on InviteUsersEmailViewModel that asks the server, through an Apollo query, whether an
 * email can be invited, and reports the outcome on the view model's live data. A clean answer with
 * valid invites posts the email to inviteSuccessMessage, and a refused invite posts text to
 * emailErrorMessage. Any thrown exception, including the first GraphQL error, goes to inviteError.
 */
package app.navigation

import app.graphql.ValidateInviteUserQuery
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.UserInviteFailureType

suspend fun InviteUsersEmailViewModel.checkEmailValidity(email: String?) : Unit {
    try {
        val client = dataService.getApolloClient()
        // Queries and mutations are sent through different client calls
        val q = ValidateInviteUserQuery(email ?: "").let { client.query(it).await() }
        var emailError: String = ""
        if (q.errors != null) {
            val firstGrapthQLerror = q.errors?.firstOrNull()
            // Only the first GraphQL error is raised; the catch at the end turns it into an
            // inviteError post.
            firstGrapthQLerror?.let {
                throw ApolloErrorException(it)
            }

        }

        val data = q.data
        val invalidInvites = data?.validateUsersInvitationFields?.invalidInvites
        // No invalid invites, or no data at all, is the pass path; success is posted only when
        // validInvites is non-empty, so an empty answer posts nothing.
        if (data == null || data?.validateUsersInvitationFields == null || invalidInvites == null || invalidInvites.isEmpty()) {

            val validInvites = data?.validateUsersInvitationFields?.validInvites
            if (data != null && data?.validateUsersInvitationFields != null && validInvites != null && !validInvites.isEmpty()) {
                inviteSuccessMessage.postValue(email ?: "")
            }

        } else {
            val firstInvite = invalidInvites.firstOrNull()
            val reason = firstInvite?.reasonForFailure
            when (reason) {
                // Known duplicate-user reasons show the server's own message; any other reason,
                // null included, falls to a local string chosen by whether the email is blank.
                UserInviteFailureType.USER_ALREADY_EXISTS, UserInviteFailureType.USER_ALREADY_EXISTS_IN_WORKSPACE -> {
                    emailError = invalidInvites.firstOrNull()?.errorMessage ?: ""
                }
                else -> {
                    if (email.isNullOrBlank()) {
                        emailError =
                            ChalkboardApplication.instance?.getString(R.string.empty_email_error)
                                ?: ""
                    } else {
                        emailError =
                            ChalkboardApplication.instance?.getString(R.string.wrong_email_format)
                                ?: ""
                    }
                }
            }

            emailErrorMessage.postValue(emailError)
        }
    } catch (e: Exception) {
        // Any exception is posted here instead of being rethrown to the launching coroutine.
        inviteError.postValue(e)
    }
    return
}

/*
 * Sends a single-user workspace invitation through a GraphQL mutation and reports the outcome over
 * events. inviteSuccess carries the new user's id, and forbiddenError carries a message when the
 * server answers FORBIDDEN. inviteError covers every other failure, including invitations the
 * server rejected. Callers run the suspend functions from a coroutine and observe these events.
 * The selectable-user list is kept in a MutableLiveData and exposed read-only through
 * selectableUsersView.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth2.AuthService
import app.graphql.InviteUsersToBusinessMutation
import app.input.InviteUserToBusinessInput
import app.input.InviteUsersToBusinessInput
import app.voip.SingleLiveEvent
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.PhoneNumberAllocationMethod
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import phonebook.helpers.errorMessage

class InviteUsersViewModel(val dataService: AuthService) : ViewModel() {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * Builds a one-element invitation list, where selfAssign true asks for PICK_OWN number
     * allocation and false asks for NONE. Results are posted rather than returned, so this may run
     * off the main thread.
     */
    suspend fun inviteUsers(phoneNumber: String,
                    role: UserRole,
                    permissions: ArrayList<String>?,
                    selfAssign: Boolean) {
        try {
            val script = InviteUsersToBusinessMutation(
                input =
                    InviteUsersToBusinessInput(
                        listOf(
                            InviteUserToBusinessInput(Input.fromNullable(role),
                                Input.fromNullable(permissions),
                                Input.fromNullable(if (selfAssign) PhoneNumberAllocationMethod.PICK_OWN else PhoneNumberAllocationMethod.NONE),
                                phoneNumber)
                        )
                    )
            )

            val responses = dataService.getApolloClient().mutate(script)
            val finalResponse = responses.await()
            // Only the first GraphQL error is turned into an exception, and the catch below
            // decides which event it becomes.
            val firstError = finalResponse.errors?.firstOrNull()
            if (firstError != null) {
                throw ApolloErrorException(firstError)
            }

            val result = finalResponse.data?.inviteUsersToBusiness
            // The server reports rejected invitations in the payload instead of as GraphQL errors
            if (!result?.invalidUsers.isNullOrEmpty()) {
                inviteError.postValue(Exception())
                return
            }
            // Posts the first invited user's id, which is null when the payload has no data or no
            // invited users.
            inviteSuccess.postValue(result?.invitedUsers?.firstOrNull()?.id)

        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // A "FORBIDDEN" code in the error's extensions map goes to forbiddenError. Anything
            // else, including exceptions that are not GraphQL errors, goes to inviteError.
            if (exception is ApolloErrorException &&
                exception.errorResponse?.customAttributes?.get("extensions") is HashMap<*, *> &&
                (exception.errorResponse!!.customAttributes["extensions"] as HashMap<*, *>)["code"] == "FORBIDDEN") {
                forbiddenError.postValue(errorMessage(exception))
            } else {
                inviteError.postValue(exception)
            }
        }
    }

    val selectableUsers = MutableLiveData<List<MultiSelectAdapter.MultiSelectItem>>()
    val selectableUsersView: LiveData<List<MultiSelectAdapter.MultiSelectItem>> = selectableUsers

    /**
     * Each call to inviteUsers that is not cancelled posts to exactly one of these three.
     */
    val inviteError = SingleLiveEvent<Exception>()
    val inviteSuccess = SingleLiveEvent<String>()
    val forbiddenError = SingleLiveEvent<String>()

    /** Loads the workspace's numbers that the invited user can be given (selectableUsers, or inviteError). */
    suspend fun fetchPhoneNumbers() = fetchPhoneNumbersCoroutine(this)
}

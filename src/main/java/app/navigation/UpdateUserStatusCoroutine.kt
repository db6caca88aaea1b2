/*
 * Toggles the current user's status: a user reported as ACTIVE is suspended, and any other status
 * reactivates them. Both branches send UpdateUserMutation and fail on the first GraphQL error.
 * They then update the view model's shared currentUser and publish it through currentUserLive.
 * processing is posted as true after suspending and false after reactivating. Any exception, from
 * the network or the GraphQL check, is posted to errorEvent.
 */
package app.navigation

import app.graphql.UpdateUserMutation
import app.input.UpdateUserInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.UserStatus

class UpdateUserStatusCoroutine(private val status: UserStatus, private val viewModel: UsersManagementViewModel) {
    suspend operator fun invoke () {
        try {
            // The status passed in is the one before the change, so ACTIVE selects the suspend
            // branch.
            if (status == UserStatus.ACTIVE) {
                val samedeleteScript = UpdateUserMutation(
                    updateUserInput = UpdateUserInput(
                        viewModel.currentUser?.id ?: "",
                        status = Input.optional(UserStatus.SUSPENDED)
                    )
                )
                val samesoloResponse = viewModel.dataService.getApolloClient().mutate(samedeleteScript)
                val samedeleteFinalResponse = samesoloResponse.await()

                val firstError = samedeleteFinalResponse.errors?.firstOrNull()
                if (firstError != null) {
                    throw ApolloErrorException(firstError)
                }

                // currentUser is only updated after the server accepted the change. When
                // currentUser is null it stays null, and null is posted.
                viewModel.currentUser = viewModel.currentUser?.let { UserInBusiness.withStatus(it, UserStatus.SUSPENDED) }
                viewModel.currentUserLive.postValue(viewModel.currentUser)
                viewModel.processing.postValue(true)
            } else {
                val samedeleteScript = UpdateUserMutation(
                    updateUserInput = UpdateUserInput(
                        viewModel.currentUser?.id ?: "",
                        status = Input.optional(UserStatus.ACTIVE)
                    )
                )
                val samesoloResponse = viewModel.dataService.getApolloClient().mutate(samedeleteScript)
                val samedeleteFinalResponse = samesoloResponse.await()

                val firstError = samedeleteFinalResponse.errors?.firstOrNull()
                if (firstError != null) {
                    throw ApolloErrorException(firstError)
                }

                // Same bookkeeping as the suspend branch, but with ACTIVE as the new status and
                // processing posted as false.
                viewModel.currentUser = viewModel.currentUser?.let { UserInBusiness.withStatus(it, UserStatus.ACTIVE) }
                viewModel.currentUserLive.postValue(viewModel.currentUser)
                viewModel.processing.postValue(false)
            }
        } catch (e: Exception) {
            viewModel.errorEvent.postValue(e)
        }
    }
}

/*
 * Reloads the view model's current user by node id and maps the result with the signed-in
 * account's id. It replaces currentUser both as a plain field and through currentUserLive, and it
 * releases InFlightTracker on every exit path.
 */
package app.navigation

import app.business.model.UserInBusinessMapper
import com.apollographql.apollo.coroutines.await
import app.graphql.FetchUserDetailsQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import inflight.InFlightTracker

internal suspend fun fetchUserCoroutine(viewModel: UsersManagementViewModel) {
    try {
        val query = FetchUserDetailsQuery(userNodeId = viewModel.currentUser?.nodeId ?: "")
        val response = (
                viewModel.dataService.getApolloClient().query(query)
        ).await()
        response.errors?.let { it.firstOrNull()?.let { err -> throw ApolloErrorException(err) } }
        val data = response.data
        val fragment = data?.node?.asUser?.fragments?.userFragment
        // If the user fragment is missing, currentUser is overwritten with null rather than
        // keeping its old value.
        val newCurrentUser = if (fragment != null && data != null) {
            UserInBusinessMapper.toUserInBusiness(fragment, data.me.id)
        } else {
            null
        }
        viewModel.currentUser = newCurrentUser
        viewModel.currentUserLive.postValue(newCurrentUser)
        // Release also happens in the catch block, so the tracker is freed whether the request
        // succeeds or fails.
        InFlightTracker.release()
    } catch (e: Exception) {
        InFlightTracker.release()
        viewModel.errorEvent.postValue(e)
    }
}

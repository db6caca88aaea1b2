/*
 * Loads the signed-in user's profile with an Apollo query, maps it into a UserInBusiness and posts
 * it on mutableBusiness. On the way it stores the business id and the standard subscription status
 * on the view model. Any failure other than cancellation is posted to errorEvent.
 */
package app.profile

import app.graphql.ProfileQuery
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.UserInBusiness
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus
import kotlin.coroutines.cancellation.CancellationException

suspend fun ProfileViewModel.fetchUserData() {
    try {
        val client = dataService.getApolloClient()
        val query = ProfileQuery()
        val response = client.query(query).await()
        // Only the first GraphQL error is raised, and the catch below turns it into an errorEvent
        // post.
        response.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val me = response.data?.me
        // With no user data, id, nodeId and email become empty strings, role falls back to OWNER
        // and the name is null. An empty avatar string becomes null.
        val userInBusiness = UserInBusiness(
            id = me?.id.orEmpty(),
            nodeId = me?.nodeId.orEmpty(),
            email = me?.email.orEmpty(),
            role = me?.role ?: UserRole.OWNER,
            status = UserStatus.ACTIVE,
            fullName = me?.fullName,
            avatar = me?.avatar?.takeIf { it.isNotEmpty() }?.let { me.avatar },
            isLoggedIn = true,
        )
        // Both fields are assigned before the post, so observers of the business see them already
        // set.
        userId = me?.business?.id
        subscriptionStatus = me?.business?.subscriptionEntitlements?.standard?.status
        mutableBusiness.postValue(userInBusiness)
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as an error.
        throw e
    } catch (e: Exception) {
        errorEvent.postValue(e)
    }
}

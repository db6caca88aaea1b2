/*
 * Loads the users in the current business and maps them into the view model's user list, then
 * refreshes the stored user status. Any failure, including the first GraphQL error, is posted to
 * the view model's error.
 */
package app.navigation

import app.business.model.UserInBusinessMapper
import app.graphql.UsersInBusinessQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.coroutines.await

    internal suspend fun fetchUsersInBusiness(viewModel: UsersViewModel) {
        try {
            val query = UsersInBusinessQuery()
            val response = viewModel.dataService.getApolloClient().query(query).await()
            // surface the first GraphQL error as an exception
            response.errors?.firstOrNull()?.let {
                throw ApolloErrorException(it)
            }
            val data = response.data
            val me = data?.usersInBusiness?.users
            // Mapping needs both the user list and the current user's id. If either is missing,
            // nothing is posted and the earlier list stays.
            val users = if (data != null && me != null) {
                UserInBusinessMapper.toUserInBusinessList(me, data.me.id)
            } else null
            users?.let { viewModel.mutableUsers.postValue(it) }
            // This runs whether or not users were posted, but a thrown error skips it.
            viewModel.userStatus = viewModel.userStatusChecker.fetchUserStatus()
        } catch (e: Exception) {
            viewModel.error.postValue(e)
        }
    }

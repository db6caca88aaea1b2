package app.navigation

import app.graphql.UserStatusQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.coroutines.await

    internal suspend fun getUserStatus(viewModel: UsersViewModel) {
        try {
            // GraphQL errors and request failures both end in the catch below.
            val query = UserStatusQuery()
            val response = viewModel.dataService.getApolloClient().query(query).await()
            // surface the first GraphQL error as an exception
            response.errors?.firstOrNull()?.let {
                throw ApolloErrorException(it)
            }
            val status = response.data
            // Then whether another user can be invited (the users screen's invite button reads it).
            canInviteUsers(viewModel)

        } catch (e: Exception) {
            viewModel.error.value = e
        }
    }

/*
 * Asks the server whether the business may add another user, then records on the view model the
 * business's subscription type and a reason for the answer. Any exception, including the first
 * GraphQL error, is assigned to the view model's error value.
 */
package app.navigation

import app.graphql.NewUserCanBeInvitedQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.type.ProvisionUserStatus
import com.raltafen.chalkboard.type.ProvisionUserStatusReason

    internal suspend fun canInviteUsers(viewModel: UsersViewModel) {
        try {
            val query = NewUserCanBeInvitedQuery()
            val response = viewModel.dataService.getApolloClient().query(query).await()
            // surface the first GraphQL error as an exception
            response.errors?.firstOrNull()?.let {
                throw ApolloErrorException(it)
            }
            // A missing data, me or business value leaves status null, so both the subscription
            // type and the reason become null.
            var status = response.data?.me?.business

            viewModel.subscriptionType = status?.subscriptionType
            // An ALLOWED status is always recorded as PASSED_CHECKS. Any other status, or a
            // missing check, takes the server's own reason, which may be null.
            if (status?.canProvisionUser?.status == ProvisionUserStatus.ALLOWED) {
                viewModel.provisionReason.value = ProvisionUserStatusReason.PASSED_CHECKS
            } else viewModel.provisionReason.value = status?.canProvisionUser?.reason
        } catch (e: Exception) {
            viewModel.error.value = e
        }
    }

/*
 * Loads the phone numbers that can be offered in a user invite and turns each one into a
 * multi-select row. The finished list is posted to selectableUsers; any network or GraphQL failure
 * goes to inviteError instead.
 */
package app.navigation

import com.apollographql.apollo.coroutines.await
import app.graphql.FetchNumbersForUserInviteQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter

internal suspend fun fetchPhoneNumbersCoroutine(viewModel: InviteUsersViewModel) {
    try {
        val query = FetchNumbersForUserInviteQuery()
        val response = (
            when (query) {
                else -> viewModel.dataService.getApolloClient().query(query)
            }
        ).await()
        // The first GraphQL error is thrown so that it reaches inviteError rather than producing
        // an empty or partial list.
        response.errors?.let { it.firstOrNull()?.let { err -> throw ApolloErrorException(err) } }
        // Null edges and nodes are dropped; if data or the connection is missing, this is null,
        // the loop is skipped and an empty list is posted.
        val phoneNumbers = response.data?.phoneNumbers?.edges?.mapNotNull { it?.node }
        val items = mutableListOf<MultiSelectAdapter.MultiSelectItem>()
        phoneNumbers?.forEach { phoneNumber ->
            val title = phoneNumber.name ?: phoneNumber.identityDisplay
            items.add(
                MultiSelectAdapter.MultiSelectItem(
                    id = phoneNumber.id,
                    title = title, subtitle = null,
                    icon = MultiSelectAdapter.MultiSelectItemIcon(
                        numbersIcon = phoneNumber.avatarIcon.androidDrawableDataB64,
                        numbersForeground = phoneNumber.avatarColour.foreground,
                        numbersBackground = phoneNumber.avatarColour.background
                    ), dataSourceType = MultiSelectAdapter.DataSourceType.PHONE_NUMBER
                )
            )
        }
        viewModel.selectableUsers.postValue(items)
    } catch (e: Exception) {
        viewModel.inviteError.postValue(e)
    }
}

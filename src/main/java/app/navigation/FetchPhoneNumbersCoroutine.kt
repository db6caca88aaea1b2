package app.navigation

import app.codec.Mutation
import app.graphql.FetchNumbersForUserInviteQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.phoneNumber.MultiSelectAdapter

internal suspend fun fetchPhoneNumbersCoroutine(viewModel: InviteUserNumbersViewModel) {
    try {
        val query = FetchNumbersForUserInviteQuery()
        val response = androidx.emoji2.text.b_2.d(
            when (query) {
                is Mutation<*, *, *> -> viewModel.dataService.getApolloClient().mutate(query)
                else -> viewModel.dataService.getApolloClient().query(query)
            }
        )
        response.errors?.let { it.firstOrNull()?.let { err -> throw ApolloErrorException(err) } }
        // Missing data or edges leave phoneNumbers null, and an empty list is still published.
        val phoneNumbers = response.data?.phoneNumbers?.edges?.map { it.node }
        val items = mutableListOf<MultiSelectAdapter.MultiSelectItem>()
        phoneNumbers?.forEach { phoneNumber ->
            val title = phoneNumber.name ?: phoneNumber.identityDisplay
            items.add(
                MultiSelectAdapter.MultiSelectItem(
                    id = phoneNumber.id,
                    text = title,
                    icon = MultiSelectAdapter.MultiSelectItemIcon(
                        iconCharacter = phoneNumber.avatarIcon.character,
                        iconColor = phoneNumber.avatarColour.foreground,
                        iconBackground = phoneNumber.avatarColour.background
                    )
                )
            )
        }
        viewModel.selectableUsers.i(items)
    } catch (e: Exception) {
        // Failures go to inviteError, and selectableUsers keeps whatever it last held.
        viewModel.inviteError.i(e)
    }
}

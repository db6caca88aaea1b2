/*
 * Loads the selectable phone numbers for the given phone number with a GraphQL request and
 * publishes them to the view model as multi-select items. Each item is marked selected when the
 * queried user already has that number. run() sends the operation through the view model's data
 * service client and throws on the first GraphQL error. It then sets viewModel.userId and posts
 * the item list to mutablePhoneNumbers. Cancellation is rethrown, and any other exception posts an
 * empty list instead.
 */
package com.raltafen.chalkboard.ui.main.phoneNumber

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.coroutines.await
import app.graphql.FetchPhoneNumbersForUserQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlin.coroutines.cancellation.CancellationException

class FetchDataCoroutine(
    private val phoneNumber: String,
    private val viewModel: UserPhoneNumbersViewModel
) {
    suspend fun run() {
        try {
            val query = FetchPhoneNumbersForUserQuery(phoneNumber)
            // Widened to the Operation type so the Mutation check below can be made against it.
            val operation: Operation<*, *, *> = query
            val apolloClient = viewModel.dataService.getApolloClient()
            // Mutations and queries go through different calls on the client
            val resp: Response<FetchPhoneNumbersForUserQuery.Data> = if (operation is Mutation<*, *, *>) {
                @Suppress("UNCHECKED_CAST")
                apolloClient.mutate(operation as Mutation<FetchPhoneNumbersForUserQuery.Data, FetchPhoneNumbersForUserQuery.Data, Operation.Variables>).await()
            } else {
                apolloClient.query(query).await()
            }

            // Only the first error is thrown, and any partial data is discarded; the catch below
            // then posts an empty list.
            resp.errors?.firstOrNull()?.let {
                throw ApolloErrorException(it)
            }

            val data = resp.data
            // Falls back to "" when data or node is null, or when the node is not a user.
            viewModel.userId = data?.node?.asUser?.id ?: ""

            // Null when any link in the chain is missing; the item list then stays empty.
            val phoneNumbers = data?.phoneNumbers?.edges?.map { it.node }
            val userPhoneNumbers = data?.node?.asUser?.phoneNumbers?.edges?.map { it.node }

            val items = arrayListOf<MultiSelectAdapter.MultiSelectItem>().apply {
                // Items keep the order of the response, and the title falls back to
                // identityDisplay when the name is null. For example, with numbers A and B where
                // the user owns only B, the states are false and true.
                phoneNumbers?.forEach { number ->
                    add(
                        MultiSelectAdapter.MultiSelectItem(
                            id = number.id,
                            title = number.name ?: number.identityDisplay,
                            subtitle = null,
                            icon = MultiSelectAdapter.MultiSelectItemIcon(
                                numbersIcon = number.avatarIcon.androidDrawableDataB64,
                                numbersBackground = number.avatarColour.background,
                                numbersForeground = number.avatarColour.foreground,
                            ),
                            state = userPhoneNumbers?.any { it.id == number.id } ?: false,
                            dataSourceType = MultiSelectAdapter.DataSourceType.PHONE_NUMBER
                        )
                    )
                }
            }

            // postValue lets this be called from a background thread.
            viewModel.mutablePhoneNumbers.postValue(items)

        } catch (exception: CancellationException) {
            // Rethrown before the generic catch so that cancelling the coroutine propagates
            // instead of being swallowed.
            throw exception
        } catch (exception: Exception) {
            // Any other failure still posts a list, so observers always receive a value.
            viewModel.mutablePhoneNumbers.postValue(emptyList())
        }
    }
}

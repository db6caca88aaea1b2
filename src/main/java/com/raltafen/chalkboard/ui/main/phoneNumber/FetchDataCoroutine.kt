package com.raltafen.chalkboard.ui.main.phoneNumber

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import app.graphql.FetchPhoneNumbersForUserQuery
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

class FetchDataCoroutine(
    private val phoneNumber: String,
    private val viewModel: UserPhoneNumbersViewModel
) {
    suspend fun run() {
        try {
            val query = FetchPhoneNumbersForUserQuery(phoneNumber)
            val operation: Operation<FetchPhoneNumbersForUserQuery.Data> = query
            val apolloClient = viewModel.dataService.getApolloClient()
            // Mutations and queries go through different calls on the client
            val resp: ApolloResponse<FetchPhoneNumbersForUserQuery.Data> = if (operation is Mutation<*>) {
                @Suppress("UNCHECKED_CAST")
                apolloClient.mutation(operation as Mutation<FetchPhoneNumbersForUserQuery.Data>).execute()
            } else {
                apolloClient.query(query).execute()
            }

            // Only the first GraphQL error is thrown; the catch below then posts an empty list
            // even when data is also present.
            resp.errors?.firstOrNull()?.let {
                throw ApolloErrorException(it)
            }

            val data = resp.data
            viewModel.displayName = data?.node?.onUser?.id ?: ""

            val phoneNumbers = data?.phoneNumbers?.edges?.map { it.node }
            val userPhoneNumbers = data?.node?.onUser?.phoneNumbers?.edges?.map { it.node }

            val items = arrayListOf<MultiSelectAdapter.MultiSelectItem>().apply {
                // An item is selected when its b matches one in the user's own list; no user list
                // means nothing is selected.
                phoneNumbers?.forEach { number ->
                    add(
                        MultiSelectAdapter.MultiSelectItem(
                            id = number.b,
                            title = number.c ?: number.d,
                            icon = MultiSelectAdapter.MultiSelectItemIcon(
                                numbersIcon = number.e.b,
                                numbersBackground = number.f.c,
                                numbersForeground = number.f.b,
                            ),
                            isSelected = userPhoneNumbers?.any { it.b == number.b } ?: false,
                            type = MultiSelectAdapter.DataSourceType.PHONE_NUMBER
                        )
                    )
                }
            }

            // postValue works from any thread; of several posts before the main thread runs, only
            // the last is delivered.
            viewModel.mutablePhoneNumbers.postValue(items)

        } catch (exception: Exception) {
            // Any failure still posts a list, so observers always receive a value.
            viewModel.mutablePhoneNumbers.postValue(emptyList())
        }
    }
}

/*
 * Fetches the next page of lists that contain the repository's customer and appends it to
 * customerLists. It reads and writes the paging state shared on ListsRepositoryImpl. listsCursor
 * selects the page; afterwards the cursor, listsHasMore and listsInvalidated are updated and
 * listsLoading is cleared. refetchLists resets the cursor and the has-more flag before calling
 * loadLists to start over.
 */
package app.repository

import app.graphql.ListNodesQuery
import app.input.ListsFilterCustomerIdInput
import app.input.ListsFilterInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.network.apollo.ApolloErrorException

suspend fun ListsRepositoryImpl.fetchNextListsPage(refresh: Boolean): FetchedListsPage {
    // Once the last page is loaded, the accumulated lists are returned without a request, even
    // when refresh is true.
    if (!listsHasMore) {
        return FetchedListsPage(messages = getMessages(), hasNextPage = listsHasMore)
    }
    // Stays true if the request throws; a GraphQL error clears it before throwing.
    listsLoading = true

    // Only lists that contain this customer
    val filter = ListsFilterInput(
        customerId = Input.fromNullable(
            ListsFilterCustomerIdInput(
                Input.fromNullable(listOf(customerId))
            )
        )
    )

    // The query goes through customerDataService, while the mutation extensions use dataService.
    val response = (
        customerDataService.getApolloClient().let {
            // Refresh forces both the response fetcher and the HTTP cache to network-only;
            // otherwise the client's default policies apply.
            if (refresh) {
                it.query(
                    ListNodesQuery(
                        first = Input.optional(pageSize),
                        after = Input.fromNullable(listsCursor),
                        filter = Input.fromNullable(filter)
                    )
                ).toBuilder()
                    .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                    .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                    .build()
            } else {
                it.query(
                    ListNodesQuery(
                        first = Input.optional(pageSize),
                        after = Input.fromNullable(listsCursor),
                        filter = Input.fromNullable(filter)
                    )
                )
            }
        }
    ).await()
    response.errors?.firstOrNull()?.let {
        listsLoading = false
        throw ApolloErrorException(it)
    }
    val lists = response.data?.lists?.edges?.map {
        // A null edge from the server throws NullPointerException here, which leaves listsLoading
        // set to true.
        it!!.node.fragments.list
    }
    if (lists != null) {
        this.customerLists.addAll(lists.map {
            MessagingList(
                id = it.id,
                name = it.name,
                customerCount = it.customersTotalCount
            )
        })
    }
    // A null endCursor makes the next request start again from the first page.
    listsCursor = response.data?.lists?.pageInfo?.endCursor
    listsHasMore = response.data?.lists?.pageInfo?.hasNextPage ?: false
    // Clearing this means later refetchLists calls keep the loaded pages unless the list is empty,
    // refresh is set, or it is invalidated again.
    listsInvalidated = false
    listsLoading = false
    return FetchedListsPage(messages = getMessages(), hasNextPage = listsHasMore)
}

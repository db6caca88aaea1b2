/*
 * Pages through the lists that do not contain a given customer and keeps every loaded page in
 * memory across calls. loadLists and loadNextPage both switch to the IO dispatcher and use the
 * same paging path. That path sends the previous page's cursor, appends the results, then stores
 * the new cursor and has-next flag. The flag starts false, and while it is false loadNextPage
 * returns the cached lists without querying, so paging only begins after setHasNextPage(true).
 */
package app.repository

import app.auth2.AuthService
import app.graphql.ListNodesQuery
import app.input.ListsFilterCustomerIdInput
import app.input.ListsFilterInput
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.coroutines.await
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerListsRepository(
    dataService: AuthService,
    userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    customerId: String
) : ListsRepositoryImpl(dataService, userPhoneNumberRepository, customerId), ExcludedCustomerListRepository {
    /**
     * Accumulated results of every page. getMessages hands out a copy, so callers never see later
     * appends.
     */
    private val lists = mutableListOf<MessagingList>()
    private var customerTabCursor: String? = null
    private var customerTabHasNextPage = false
    private var toInvalidate = false
    private val ready = true
    private val dispatcher = Dispatchers.IO
    override fun getMessages(): List<MessagingList> = lists.toList()
    override val hasNextPage: Boolean get() = customerTabHasNextPage
    override val isReady: Boolean get() = ready
    /**
     * Sent as the query's first argument, so each request asks for at most 48 lists.
     */
    override val pageSize = 48
    // Only lists that do not contain this customer
    private val listsFilter = ListsFilterInput(
            customerId = Input.fromNullable(
                ListsFilterCustomerIdInput(
                    nin = Input.fromNullable(listOf(customerId))
                )
            )
        )

    override suspend fun loadLists(refresh: Boolean): FetchedListsPage = withContext(dispatcher) {
        loadNextPage(refresh)
    }

    override suspend fun loadNextPage(refresh: Boolean): FetchedListsPage = withContext(dispatcher) {
        // This check comes before refresh is read, so a refresh request while the flag is false
        // returns the current lists without a network call.
        if (!customerTabHasNextPage) return@withContext FetchedListsPage(getMessages(), customerTabHasNextPage)
        val response = dataService.getApolloClient()
            .query(
                ListNodesQuery(
                    first = Input.optional(pageSize),
                    after = Input.fromNullable(customerTabCursor),
                    filter = Input.fromNullable(listsFilter)
                )
            ).let {
                // Refresh bypasses both Apollo's normalized cache and its HTTP cache, so the page
                // comes from the server.
                if (refresh) it.toBuilder()
                    .responseFetcher(ApolloResponseFetchers.NETWORK_ONLY)
                    .httpCachePolicy(HttpCachePolicy.NETWORK_ONLY)
                    .build()
                else it
            }
            .await()
        // Throwing here leaves the cursor and flag unchanged, so the next call asks for the same
        // page again.
        response.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }
        val lists = response.data?.lists?.edges?.map {
            // A null edge from the server throws NullPointerException here.
            it!!.node.fragments.list
        }
        // When edges is null, nothing is appended, but the cursor and flag are still updated
        // below.
        if (lists != null) {
            this@CustomerListsRepository.lists.addAll(lists.map {
                MessagingList(
                    id = it.id,
                    name = it.name,
                    customerCount = it.customersTotalCount
                )
            })
        }
        customerTabCursor = response.data?.lists?.pageInfo?.endCursor
        // A missing pageInfo sets the flag to false, which stops further requests until
        // setHasNextPage is called.
        customerTabHasNextPage = response.data?.lists?.pageInfo?.hasNextPage ?: false
        return@withContext FetchedListsPage(getMessages(), customerTabHasNextPage)
    }

    fun setHasNextPage(hasNextPage: Boolean) {
        customerTabHasNextPage = hasNextPage
    }

    override fun invalidate() {
        toInvalidate = true
    }
}

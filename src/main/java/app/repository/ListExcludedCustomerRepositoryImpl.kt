package app.repository

import app.auth2.AuthService
import app.codec.Optional
import app.graphql.ListExcludedCustomersQuery
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Pages through the customers excluded from the list listId, adding each fetched page to one
 * sorted in-memory list.
 */
class ListExcludedCustomerRepositoryImpl(
    private val dataService: AuthService,
    private val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    private val listId: String
) : CustomerRepositoryImpl(dataService, userPhoneNumberRepository), ListExcludedCustomerRepository {
    private val dispatcher = Dispatchers.IO
    override val pageSize = 48
    private var nextCursor: String? = null
    private var pendingRefetch = false
    override var hasMore: Boolean = true
        private set
    override var isLoading: Boolean = false
    private var searchQuery: String? = null

    private var _customers = mutableListOf<Customer>()
    /**
     * Returns a copy, so callers never see later page loads or clears change a list they already
     * hold.
     */
    override val customers: List<Customer>
        get() = _customers.toList()

    /**
     * Only marks the data stale; the next refetchCustomerList call reloads even when not forced.
     */
    override fun invalidate() {
        pendingRefetch = true
    }

    override suspend fun refetchCustomerList(force: Boolean): FetchedCustomersPage = withContext(dispatcher) {
        // Skip the refetch if the list already has data, no refetch is pending and it isn't forced
        if (_customers.isNotEmpty() && !pendingRefetch && !force) {
            return@withContext FetchedCustomersPage(customers, hasMore)
        }

        // Must be reset first, or fetchNextCustomerListPage returns early when the previous load
        // had reached the last page.
        hasMore = true
        nextCursor = null
        _customers.clear()
        return@withContext fetchNextCustomerListPage()
    }

    override suspend fun fetchNextCustomerListPage(): FetchedCustomersPage = withContext(dispatcher) {
        // Once the last page has been loaded, no request is sent until a reset.
        if (!hasMore) {
            return@withContext FetchedCustomersPage(customers, hasMore)
        }

        isLoading = true

        val variables = ListExcludedCustomersQuery(
            first = Optional(pageSize, true),
            after = nextCursor?.let { Optional(it, true) } ?: Optional(null, false),
            search = searchQuery?.let { Optional(it, true) } ?: Optional(null, false),
            listId = listId
        )

        val resp = dataService.apolloClient.query(variables)
            .toFlow()
            .first()

        // Throws before the cursor or hasMore change, so calling again requests the same page.
        resp.errors?.firstOrNull()?.let {
            throw ApolloErrorException(it)
        }

        val items = resp.data?.customers?.edges?.map { it.node.partialCustomer.customerFragment }
        items?.let { list ->
            _customers.addAll(list.partialCustomerToCustomer())
            // keep the accumulated pages in display order
            _customers = _customers.sortCustomers()
        }

        nextCursor = resp.data?.customers?.pageInfo?.endCursor
        // A missing pageInfo counts as no further pages.
        hasMore = resp.data?.customers?.pageInfo?.hasNextPage == true
        pendingRefetch = false
        isLoading = false
        return@withContext FetchedCustomersPage(customers, hasMore)
    }

    override fun clear() {
        searchQuery = null
        hasMore = true
        nextCursor = null
        _customers.clear()
    }

    /**
     * Results replace the current list, and the term stays in effect for later pages until
     * clear().
     */
    override suspend fun searchCustomers(searchTerm: String): FetchedCustomersPage = withContext(dispatcher) {
        // clear current internal state to get ready for fetching page data
        hasMore = true
        nextCursor = null
        _customers.clear()

        // use the search term
        searchQuery = searchTerm

        fetchNextCustomerListPage()
    }
}

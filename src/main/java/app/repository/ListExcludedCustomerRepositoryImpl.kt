/*
 * Loads the customers excluded from one list, a page at a time, through a GraphQL query, and keeps
 * every loaded page in memory sorted by customer name. The cursor, hasMore, isLoading and
 * pendingRefetch fields are shared by all entry points. refetchLists and getList reset the cursor
 * and the list, then delegate to fetchNextListsPage. invalidate only raises a flag, so the reload
 * happens on the next refetchLists. Fetches run on the IO dispatcher.
 */
package app.repository

import app.auth2.AuthService
import com.apollographql.apollo.api.Input
import app.graphql.ListExcludedCustomersQuery
import app.voip.sortedByCustomerName
import com.raltafen.chalkboard.models.Customer
import conversation.CustomerFragment
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.Dispatchers
import com.apollographql.apollo.coroutines.await
import kotlinx.coroutines.withContext

class ListExcludedCustomerRepositoryImpl(
    dataService: AuthService,
    userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    private val listId: String
) : CustomerRepositoryImpl(dataService, userPhoneNumberRepository), ListExcludedCustomerRepository {
    private val dispatcher = Dispatchers.IO
    override val pageSize = 48
    private var nextCursor: String? = null
    /**
     * Set by invalidate and cleared after a successful page, so that refetchLists reloads even
     * when customers are already cached.
     */
    private var pendingRefetch = false
    private var hasMore: Boolean = true
    private var isLoading: Boolean = false

    override fun hasMore(): Boolean = hasMore

    override fun isLoading(): Boolean = isLoading

    private var _customers = mutableListOf<Customer>()
    override fun getCustomers(): List<Customer> = _customers.toList()

    override fun invalidate() {
        pendingRefetch = true
    }

    override suspend fun refetchLists(force: Boolean): FetchedCustomersPage = withContext(dispatcher) {
        // Skip the refetch if the list already has data, no refetch is pending and it isn't forced
        if (_customers.isNotEmpty() && !pendingRefetch && !force) {
            return@withContext FetchedCustomersPage(getCustomers(), hasMore)
        }

        // Reset before fetching, because fetchNextListsPage returns early when hasMore is false.
        hasMore = true
        nextCursor = null
        _customers.clear()
        return@withContext fetchNextListsPage()
    }

    override suspend fun fetchNextListsPage(): FetchedCustomersPage = withContext(dispatcher) {
        if (!hasMore) {
            return@withContext FetchedCustomersPage(getCustomers(), hasMore)
        }

        isLoading = true

        val variables = ListExcludedCustomersQuery(
            first = Input.fromNullable(pageSize),
            after = nextCursor?.let { Input.fromNullable(it) } ?: Input.absent(),
            searchTerm = searchQuery?.let { Input.fromNullable(it) } ?: Input.absent(),
            listId = listId
        )

        val resp = dataService.getApolloClient().query(variables)
            .await()

        // Only the first GraphQL error is thrown; isLoading is reset before throwing so that the
        // flag does not stay set.
        resp.errors?.firstOrNull()?.let {
            isLoading = false
            throw ApolloErrorException(it)
        }

        val items = resp.data?.customers?.edges?.map { it.node.fragments.customerFragment }
        // The new page is appended and then the whole list is re-sorted, so rows from a later page
        // can land among earlier ones instead of at the end.
        items?.let { list ->
            _customers.addAll(list.partialCustomerToCustomer())
            // keep the accumulated pages in display order
            _customers = _customers.sortedByCustomerName()
        }

        nextCursor = resp.data?.customers?.pageInfo?.endCursor
        // A missing pageInfo or hasNextPage counts as false, which stops further paging.
        hasMore = resp.data?.customers?.pageInfo?.hasNextPage == true
        pendingRefetch = false
        isLoading = false
        return@withContext FetchedCustomersPage(getCustomers(), hasMore)
    }

    /**
     * Unlike getList, this resets the state without fetching anything, and it also drops the
     * search term.
     */
    override fun clear() {
        searchQuery = null
        hasMore = true
        nextCursor = null
        _customers.clear()
    }

    override suspend fun getList(searchTerm: String): FetchedCustomersPage = withContext(dispatcher) {
        // clear current internal state to get ready for fetching page data
        hasMore = true
        nextCursor = null
        _customers.clear()

        // use the search term
        searchQuery = searchTerm

        fetchNextListsPage()
    }
}

/**
 * One Customer for each customer fragment, in the same order.
 */
internal fun List<CustomerFragment>.partialCustomerToCustomer(): List<Customer> = map {
    // The fragment itself is passed as the last argument, alongside the fields copied from it.
    Customer(it.id, it.nodeId, it.givenName, it.familyName, it.company, it.dateOfBirth, it.notes,
        it.website, it.customerContacts, it.address, it)
}

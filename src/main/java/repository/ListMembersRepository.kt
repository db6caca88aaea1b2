/*
 * Keeps a name-sorted copy of one list's members, filling it page by page from a cursor-keyed
 * GraphQL query, and applies add and remove actions to both the server and that copy. nextCursor,
 * hasMore and loading carry paging state between calls; prepare, invalidate and refetchLists all
 * reset it through clear. Callers receive a snapshot copy of members.
 */
package repository

import app.auth2.AuthService
import app.graphql.ListIncludedCustomersQuery
import app.repository.CustomerExclusionEditor
import app.repository.CustomerRepositoryImpl
import app.repository.FetchedCustomersPage
import app.repository.MessagingRepositoryImpl
import app.repository.UserPhoneNumberRepositoryImpl
import app.repository.partialCustomerToCustomer
import app.voip.sortedByCustomerName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The members of the list listId, paged from the server into one sorted in-memory list, for the
 * list details screen. includeCustomer takes a customer out of the list, excludeCustomer puts one
 * in, as the screen's remove and add actions call them.
 */
class ListMembersRepository(
    dataService: AuthService,
    userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    private val listId: String
) : CustomerRepositoryImpl(dataService, userPhoneNumberRepository), CustomerExclusionEditor {
    private val lists = MessagingRepositoryImpl(dataService, userPhoneNumberRepository)
    override val pageSize = 48
    private var nextCursor: String? = null
    private var hasMore = true
    private var loading = false
    private var members = mutableListOf<Customer>()

    override fun prepare() = clear()

    /**
     * Paging stops once the server reports no next page, and also while a fetch is running, so a
     * second scroll does not start another.
     */
    override fun isPagingDisabled(): Boolean = !hasMore || loading

    override fun hasMore(): Boolean = hasMore

    override fun isLoading(): Boolean = loading

    override fun getCustomers(): List<Customer> = members.toList()

    override fun clear() {
        // loading is left alone, so a fetch still in progress keeps paging disabled until it ends.
        hasMore = true
        nextCursor = null
        members.clear()
    }

    override fun invalidate() = clear()

    override suspend fun refetchLists(fromStart: Boolean): FetchedCustomersPage {
        clear()
        return fetchNextListsPage()
    }

    override suspend fun fetchNextListsPage(): FetchedCustomersPage = withContext(Dispatchers.IO) {
        // Once the last page is in, further calls return the current members without querying.
        if (!hasMore) return@withContext FetchedCustomersPage(getCustomers(), hasMore)
        loading = true
        try {
            // The first page is requested with the cursor absent; later pages pass the previous
            // page's end cursor, 48 members at a time.
            val resp = dataService.getApolloClient().query(
                ListIncludedCustomersQuery(
                    Input.fromNullable(pageSize),
                    nextCursor?.let { Input.fromNullable(it) } ?: Input.absent(),
                    listId
                )
            ).await()
            // Only the first GraphQL error is raised, and the finally block still clears loading.
            resp.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            val customers = resp.data?.customers
            customers?.edges?.map { it.node.fragments.customerFragment }?.let {
                members.addAll(it.partialCustomerToCustomer())
                members = members.sortedByCustomerName()
            }
            nextCursor = customers?.pageInfo?.endCursor
            // A missing pageInfo counts as no next page, which ends paging.
            hasMore = customers?.pageInfo?.hasNextPage == true
        } finally {
            loading = false
        }
        FetchedCustomersPage(getCustomers(), hasMore)
    }

    override suspend fun includeCustomer(customer: Customer) {
        // The server call runs first, so if it throws, the local list is left unchanged.
        lists.removeCustomerFromList(listId, customer.id)
        members.removeAll { it.id == customer.id }
    }

    override suspend fun excludeCustomer(customer: Customer) {
        lists.addCustomerToList(listId, customer.id)
        members.add(customer)
        members = members.sortedByCustomerName()
    }
}

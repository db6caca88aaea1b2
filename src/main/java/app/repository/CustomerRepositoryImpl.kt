/*
 * Keeps an in-memory, paged list of customers fetched over Apollo GraphQL and sends create, update
 * and delete mutations on the IO dispatcher. fetchNextListsPage adds each page's nodes to the
 * shared customers set and advances pageToken and canLoadMore, while getCustomers turns that set
 * into sorted Customer models. refetchLists serves the held list unless it is empty, asked for
 * fromStart or marked dirty by an update; otherwise it resets paging and fetches again.
 */
package app.repository

import app.auth2.AuthService
import app.graphql.CreateCustomersMutation
import app.graphql.CustomersDataQuery
import app.graphql.DeleteCustomersMutation
import app.graphql.UpdateCustomerMutation
import app.input.CustomerAddressInput
import app.input.CustomerContactInput
import app.input.CreateCustomersInput
import app.input.CustomerFilterInput
import app.input.DeleteCustomersInput
import app.input.CustomerInput
import app.input.CustomerPatch
import app.input.UpdateCustomerInput
import app.voip.sortedByCustomerName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.ContactLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class CustomerRepositoryImpl(internal val dataService: AuthService, internal val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl) : CustomerRepository {
    /**
     * True until a page reports endOfPage other than false; each reset sets it back to true.
     */
    internal var canLoadMore = true
    /**
     * Accumulates nodes from every fetched page; because this is a set, a node equal to one
     * already held is not added twice.
     */
    internal val customers = mutableSetOf<CustomersDataQuery.CustomerNode>()
    private var loading = false
    // Set once a customer was updated, so the next refetch goes back to the server.
    private var isDirty = false
    private val dispatcher = Dispatchers.IO
    /**
     * Replaced by the token each page returns, and reset to an empty string whenever paging starts
     * over.
     */
    internal var pageToken= ""
    internal var searchQuery : String? = null
    internal var filter: Input<CustomerFilterInput> = Input.absent()
    /**
     * Reported by getPageSize only; the query built here does not send it.
     */
    internal open val pageSize = 48

    /**
     * Builds a new list on every call: each node's customerFragment becomes a Customer that also
     * keeps the fragment, then the list is sorted by name.
     */
    override fun getCustomers() : List<Customer>
    {
        return customers.map {
            val fragment = it.fragments.customerFragment
            Customer(
                fragment.id,
                fragment.nodeId,
                fragment.givenName,
                fragment.familyName,
                fragment.company,
                fragment.dateOfBirth,
                fragment.notes,
                fragment.website,
                fragment.customerContacts,
                fragment.address,
                fragment
            )
        }.sortedByCustomerName()
    }

    override suspend fun createCustomer(customer: Customer): CreateCustomersMutation.CreateCustomers = withContext(dispatcher) {
        val r = dataService.getApolloClient().mutate(
            CreateCustomersMutation(
                CreateCustomersInput(listOf(customer.toCustomerUpdate()))
            )
        ).await()
        val container = r.data

        // Throws IllegalStateException when the response has no data or no createCustomers field.
        container?.createCustomers ?: throw IllegalStateException("Failed to create customer")
    }

    override suspend fun fetchNextListsPage(): FetchedCustomersPage = withContext(dispatcher) {
        val result = dataService.getApolloClient()
            .query(
                CustomersDataQuery(
                    filter,
                    Input.optional(searchQuery),
                    Input.fromNullable(pageToken),
                )
            )
            .await()
        // The first GraphQL error is thrown before any paging state changes, so a failed page
        // leaves the list and token as they were.
        result.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

        val customersData = result.data?.customersData
        // Only an explicit endOfPage of false keeps paging open; a missing page or a null
        // endOfPage ends it, e.g. endOfPage null gives canLoadMore false.
        canLoadMore = customersData?.endOfPage == false
        customersData?.nodes?.let { customers.addAll(it) }
        // The next page is asked for with the token this one came with.
        customersData?.pageToken?.let { pageToken = it }

        // Returns all customers gathered so far, not just this page's nodes.
        FetchedCustomersPage(
            getCustomers(), canLoadMore
        )
    }

    /**
     * Deletes the customer [listId], with its conversations when [forceRefresh] is set.
     */
    override suspend fun createList(listId: String, forceRefresh: Boolean) {
        withContext(dispatcher) {
            val result = dataService.getApolloClient().mutate(
                DeleteCustomersMutation(DeleteCustomersInput(listOf(listId), forceRefresh))
            ).await()
            // Errors are thrown before invalidate, so the held list survives a failed delete.
            // After a success all paging state is reset and the next refetchLists fetches from the
            // start.
            result.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
            invalidate()
        }
    }

    override fun getPageSize(): Int {
        return pageSize
    }

    override fun hasMore(): Boolean {
        return canLoadMore
    }

    override suspend fun refetchLists(fromStart: Boolean): FetchedCustomersPage
    {
        // The held list is reused only when it is non-empty, not dirty and fromStart is false;
        // e.g. ten held customers after updateCustomer set isDirty gives a fresh first page.
        val listsPage = if (!(getCustomers().isEmpty() || isDirty) && !fromStart) {
            FetchedCustomersPage(getCustomers(), canLoadMore)
        } else {
            // State is reset before fetching, so if fetchNextListsPage throws, the list stays
            // empty and isDirty stays false, and the next call fetches again.
            isDirty = false
            canLoadMore = true
            searchQuery = null
            customers.clear()
            pageToken = ""
            // The search's filter goes with the search.
            filter = Input.absent()
            fetchNextListsPage()
        }
        return listsPage
    }

    override fun invalidate() {
        canLoadMore = true
        searchQuery = null
        customers.clear()
        pageToken = ""
        filter = Input.absent()
    }

    override fun markDirty() {
        isDirty = true
    }

    /**
     * The customer whose phone number is [listId], or null when there is none.
     */
    override suspend fun removeCustomerFromList(listId: String): Customer? = withContext(dispatcher) {
        fetchCustomerByPhoneCoroutine(listId, false)
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override suspend fun getList(listId: String): FetchedCustomersPage = withContext(dispatcher) {
        searchCustomers(listId)
    }

    override suspend fun deleteList(listId: String): Customer = withContext(dispatcher) {
        fetchCustomerCoroutine(listId, true)
    }

    override fun clear() {
        // Unlike invalidate, leaves filter unchanged.
        canLoadMore = true
        searchQuery = null
        pageToken = ""
        customers.clear()
    }

    // Contacts without a display value are left out; if none remain the contacts field is not sent.
    internal fun Customer.toCustomerUpdate():CustomerInput{
        // The address input is always present, even when the customer has no address; its fields
        // are optional and so stay unset when null.
        val addressInput = Input.fromNullable<CustomerAddressInput?>(
            CustomerAddressInput(
                Input.optional(address?.addressLine1),
                Input.optional(address?.addressLine2),
                Input.optional(address?.townOrCity),
                Input.optional(address?.countyOrState),
                Input.optional(address?.postalOrZipcode),
                Input.optional(address?.countryOrRegion)
            )
        )
        val contactsInput: Input<List<CustomerContactInput?>?> = if (customerContacts.filter { !it.identityDisplay.isBlank() }
                .isEmpty()) Input.absent<List<CustomerContactInput?>?>() else Input.fromNullable(
            customerContacts.filter { !it.identityDisplay.isBlank() }.map {
                // Matches the stored label string against each ContactLabel raw value; e.g. the
                // WORK raw value becomes ContactLabel.WORK, and any unmatched string becomes
                // UNKNOWN__.
                val enumValue = when (it.label) {
                    ContactLabel.MAIN.rawValue -> ContactLabel.MAIN
                    ContactLabel.PERSONAL.rawValue -> ContactLabel.PERSONAL
                    ContactLabel.WORK.rawValue -> ContactLabel.WORK
                    ContactLabel.HOME.rawValue -> ContactLabel.HOME
                    ContactLabel.OTHER.rawValue -> ContactLabel.OTHER
                    else -> ContactLabel.UNKNOWN__
                }
                CustomerContactInput(
                    it.identity,
                    Input.fromNullable(""), it.medium, enumValue
                )
            }
        )
        // Every field goes through Input.optional, so a null property is not sent as a value.
        return CustomerInput(
            Input.optional(givenName),
            Input.optional(familyName),
            Input.optional(company),
            Input.optional(website),
            Input.optional(dateOfBirth),
            Input.optional(notes),
            addressInput,
            contactsInput
        )
    }

    override suspend fun updateCustomer(customer: Customer): UpdateCustomerMutation.UpdateCustomer? = withContext(dispatcher)
    {
        val input = customer.toCustomerUpdate()
        val result = dataService.getApolloClient().mutate(
            UpdateCustomerMutation(
                UpdateCustomerInput(
                    customer.id, CustomerPatch(
                        Input.absent(),
                        input.givenName,
                        input.familyName,
                        input.company,
                        input.website,
                        input.dateOfBirth,
                        input.notes,
                        input.address,
                        input.contacts,
                    )
                )
            )
        ).await()
        // Errors are thrown before markDirty, so only a successful update makes the next
        // refetchLists go back to the server; null data yields a null result.
        result.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val container = result.data
        markDirty()
        container?.updateCustomer
    }
}

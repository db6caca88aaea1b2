package app.repository

import app.auth2.AuthService
import app.codec.Optional
import app.codec.await
import app.graphql.CreateCustomersMutation
import app.graphql.CustomersDataQuery
import app.graphql.UpdateCustomerMutation
import app.input.CustomerAddressInput
import app.input.CustomerContactInput
import app.input.CustomerFilterInput
import app.input.CustomerInput
import app.input.CustomerPatch
import app.input.UpdateCustomerInput
import app.voip.AppUtils
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.type.ContactLabel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps every customer node loaded so far across pages and rebuilds a sorted Customer list from
 * them on each read.
 */
class CustomerRepositoryImpl(private val dataService: AuthService, private val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl) : CustomerRepository {
    private var canLoadMore = true
    /**
     * A set, so a node that compares equal to one already loaded is kept only once when pages
     * overlap.
     */
    private val customers = mutableSetOf<CustomersDataQuery.CustomerNode>()
    private var loading = false
    // Set once a customer was updated, so the next refetch goes back to the server.
    private var isDirty = false
    private val dispatcher = Dispatchers.IO
    private var pageToken= ""
    private var searchQuery : String? = null
    private var filter = Optional<CustomerFilterInput>(null, false)
    /**
     * Reported to callers through getPageSize.
     */
    private val pageSize = 48

    override fun getCustomers() : List<Customer>
    {
        // Sorting by name makes the order independent of the set's order and of which page a
        // customer arrived on.
        return customers.map {
            val fragment = it.fragments.customerFragment
            Customer(
                fragment.customer_id,
                fragment.id,
                fragment.customer_given_name,
                fragment.customer_family_name,
                fragment.customer_company,
                fragment.customer_date_of_birth,
                fragment.customer_notes,
                fragment.customer_website,
                fragment.customer_contacts,
                fragment.customer_address,
                fragment
            )
        }.let { customers -> AppUtils.sortedByCustomerName(customers) }
    }

    /**
     * Throws IllegalStateException when the response carries no data or no createCustomers result.
     */
    override suspend fun createCustomer(customer: Customer): CreateCustomersMutation.CreateCustomers = withContext(dispatcher) {
        val r = dataService.apolloClient.mutate(
            CreateCustomersMutation(
                listOf(customer.toCustomerUpdate())
            )
        ).await()
        val container = r.data

        container?.createCustomers ?: throw IllegalStateException("Failed to create customer")
    }

    override suspend fun fetchNextListsPage(): FetchedCustomersPage = withContext(dispatcher) {
        val result = dataService.apolloClient
            .query(
                CustomersDataQuery(
                    filter,
                    Optional.presentIfNotNull(searchQuery),
                    Optional.present(pageToken),
                )
            )
            .await()
        // The first GraphQL error aborts the page before the cache or canLoadMore change.
        result.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }

        val customersData = result.data?.customersData
        // Paging stays open only when the server explicitly reports endOfPage as false; missing
        // data or a null flag stops it.
        canLoadMore = customersData?.endOfPage == false
        // The returned page holds every customer loaded so far, not only this page's nodes.
        customersData?.nodes?.let { customers.addAll(it) }

        FetchedCustomersPage(
            getCustomers(), canLoadMore
        )
    }

    override suspend fun createList(listId: String, forceRefresh: Boolean) {
        withContext(dispatcher) {
            TODO("Not yet implemented")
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
        // The cache is served only when it is non-empty, not dirty and fromStart is false;
        // otherwise paging and search reset and loading starts again.
        val listsPage = if (!(getCustomers().isEmpty() || isDirty) && !fromStart) {
            FetchedCustomersPage(getCustomers(), canLoadMore)
        } else {
            canLoadMore = true
            searchQuery = null
            customers.clear()
            fetchNextListsPage()
        }
        return listsPage
    }

    /**
     * Unlike refetchLists, this also resets the filter.
     */
    override fun invalidate() {
        canLoadMore = true
        searchQuery = null
        customers.clear()
        filter = Optional(null, false)
    }

    override fun markDirty() {
        isDirty = true
    }

    override suspend fun removeCustomerFromList(listId: String) {
        withContext(dispatcher) {
            TODO("Not yet implemented")
        }
    }

    override fun isLoading(): Boolean {
        return loading
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override suspend fun getList(listId: String): FetchedCustomersPage = withContext(dispatcher) {
        TODO("Not yet implemented")
    }

    override suspend fun deleteList(listId: String) {
        withContext(dispatcher) {
            TODO("Not yet implemented")
        }
    }

    // Contacts without a display value are left out; if none remain the contacts field is not sent.
    private fun Customer.toCustomerUpdate():CustomerInput{
        // Always sent as present, even when the customer has no address, in which case every field
        // inside is absent.
        val addressInput = Optional.present(
            CustomerAddressInput(
                Optional.presentIfNotNull(address?.addressLine1),
                Optional.presentIfNotNull(address?.addressLine2),
                Optional.presentIfNotNull(address?.townCity),
                Optional.presentIfNotNull(address?.countyState),
                Optional.presentIfNotNull(address?.postalZipcode),
                Optional.presentIfNotNull(address?.countryRegion)
            )
        )
        val contactsInput = if (customerContacts.filter { !it.identityDisplay.isBlank() }
                .isEmpty()) Optional<List<CustomerContactInput>>(
            null, false
        ) else Optional(
            customerContacts.filter { !it.identityDisplay.isBlank() }.map {
                // Label strings outside the known values map to UNKNOWN__ rather than failing.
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
                    Optional("", true), it.medium, enumValue
                )
            }, true
        )
        // Null scalar fields are sent as absent through presentIfNotNull, not as explicit nulls.
        return CustomerInput(
            Optional.presentIfNotNull(givenName),
            Optional.presentIfNotNull(familyName),
            Optional.presentIfNotNull(company),
            Optional.presentIfNotNull(website),
            Optional.presentIfNotNull(dateOfBirth),
            Optional.presentIfNotNull(notes),
            addressInput,
            contactsInput
        )
    }

    override suspend fun updateCustomer(customer: Customer): UpdateCustomerMutation.UpdateCustomerPayload? = withContext(dispatcher)
    {
        val input = customer.toCustomerUpdate()
        val result = dataService.apolloClient.mutate(
            UpdateCustomerMutation(
                UpdateCustomerInput(
                    customer.customerId, CustomerPatch(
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
        // An error throws before markDirty, so a failed update does not force the next refetch.
        result.errors?.firstOrNull()?.let { throw ApolloErrorException(it) }
        val container = result.data
        // Forces the next refetchLists to reload from the server instead of serving the cache.
        markDirty()
        container?.updateCustomer
    }
}

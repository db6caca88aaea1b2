package app.repository

/**
 * The customers of the business, paged and searchable (PagedCustomerRepository), that can be marked as
 * changed so the next refetch goes back to the server.
 */
interface CustomerRepository : PagedCustomerRepository {
    fun markDirty()
}

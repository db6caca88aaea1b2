package app.repository

/**
 * The customers of the business, paged and searchable (ListsRepository3), that can be marked as
 * changed so the next refetch goes back to the server.
 */
interface CustomerRepository : ListsRepository3 {
    fun markDirty()
}

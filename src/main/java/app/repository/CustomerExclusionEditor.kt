package app.repository

import com.raltafen.chalkboard.models.Customer

/**
 * Adds per-customer include and exclude operations on top of PagedCustomerRepository.
 */
interface CustomerExclusionEditor : PagedCustomerRepository {
    suspend fun includeCustomer(customer: Customer)

    suspend fun excludeCustomer(customer: Customer)

    /** Resets paging before the first page is fetched. */
    fun prepare()

    /** True while a page loads or when no page is left. */
    fun isPagingDisabled(): Boolean
}

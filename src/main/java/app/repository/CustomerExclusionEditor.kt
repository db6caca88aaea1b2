package app.repository

import com.raltafen.chalkboard.models.Customer

/**
 * Adds per-customer include and exclude operations on top of ListsRepository3.
 */
interface CustomerExclusionEditor : ListsRepository3 {
    suspend fun includeCustomer(customer: Customer)

    suspend fun excludeCustomer(customer: Customer)
}

package app.repository

/**
 * Declares nothing beyond what ListsRepository already requires of implementations.
 */
interface ExcludedCustomerListRepository : ListsRepository

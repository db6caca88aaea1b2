package app.repository

/**
 * Declares nothing beyond what ListsRepository2 already requires of implementations.
 */
interface ExcludedCustomerListRepository : ListsRepository2

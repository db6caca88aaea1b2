package app.repository

/**
 * Adds nothing beyond ListsRepository2.
 */
interface CustomerListsRepositoryContract : ListsRepository2

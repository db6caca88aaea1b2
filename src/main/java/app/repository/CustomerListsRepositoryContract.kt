package app.repository

/**
 * Adds nothing beyond ListsRepository.
 */
interface CustomerListsRepositoryContract : ListsRepository

package app.repository

/**
 * Adds no members of its own; everything comes from PagedCustomerRepository.
 */
interface ContactsRepositoryBase: PagedCustomerRepository {  }

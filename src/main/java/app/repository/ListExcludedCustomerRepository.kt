package app.repository

/**
 * The customers that are not on one list, paged and searchable like every customer repository.
 */
interface ListExcludedCustomerRepository : CustomerRepository

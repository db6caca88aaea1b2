package app.repository

import app.auth2.AuthService

/**
 * Keeps only the data service and declares no members of its own.
 */
class BasicListExcludedCustomerRepository(
    private val dataService: AuthService
) : BasicRepository {
    /**
     * Nothing is loaded here, so there is nothing to mark.
     */
    override fun invalidate() {}
}

/*
 * Loaded customers come from getCustomers, while hasMore, getPageSize and isLoading report paging
 * state and the suspend members fetch or change data on the server.
 */
package app.repository

import app.graphql.CreateCustomersMutation
import app.graphql.UpdateCustomerMutation
import com.raltafen.chalkboard.models.Customer

/**
 * Every implementation must support invalidation and be serializable.
 */
interface PagedCustomerRepository : Invalidatable, java.io.Serializable {
  /**
   * Drops what has been loaded, so the next fetch starts again from the first page.
   */
  fun clear()

  abstract fun getCustomers(): List<Customer>

  /**
   * Implementations are Java-serializable, so any state they keep must itself be serializable for
   * serialization to succeed.
   */
  abstract suspend fun createCustomer(customer: Customer): CreateCustomersMutation.CreateCustomers?

  suspend fun fetchNextListsPage(): FetchedCustomersPage

  abstract suspend fun createList(title: String, forceNetwork: Boolean): Any

  fun hasMore(): Boolean

  abstract suspend fun refetchLists(forceNetwork: Boolean): FetchedCustomersPage

  abstract suspend fun removeCustomerFromList(title: String): Customer?

  fun getPageSize(): Int

  fun isLoading(): Boolean

  abstract suspend fun getList(listId: String): FetchedCustomersPage

  abstract suspend fun deleteList(listId: String): Customer
  suspend fun updateCustomer(customer: Customer): UpdateCustomerMutation.UpdateCustomer?
}

/*
 * Holds a customer list, possibly null, and whether more pages follow.
 */
package app.repository

import com.raltafen.chalkboard.models.Customer

data class FetchedCustomersPage(val customers: List<Customer>?, val hasMorePages: Boolean)

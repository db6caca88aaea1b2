/*
 * Runs on the IO dispatcher: excludes the customer in the repository, posts the reloaded customer
 * list, raises the messaging list's count by one and posts the customer's name, or else primary
 * phone, as a toast.
 */
package app.listdetails

import customerlist.CustomerListItem
import com.raltafen.chalkboard.models.Customer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddCustomerCoroutine(private val viewModel: ListDetailsViewModel, private val customer: Customer) {

  suspend fun run() {
    try {
      withContext(Dispatchers.IO) {
        viewModel.repository.excludeCustomer(customer)
        val customers = viewModel.repository.getCustomers().map { CustomerListItem(it) } as ArrayList<CustomerListItem>
        viewModel.customerItems.postValue(customers)
        ++viewModel.messagingList.customerCount
        val name = customer.fullName ?: customer.primaryPhone
        viewModel.toastMessages.postValue(name)
      }
    } catch (e: Exception) {
      // Steps already done stay done: if getCustomers throws, the exclusion has happened but the
      // count is not raised.
      viewModel.errors.postValue(e)
    }
  }
}

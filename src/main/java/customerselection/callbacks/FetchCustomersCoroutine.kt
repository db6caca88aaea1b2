/*
 * Reloads the customer list on the IO dispatcher and publishes the result through the view model's
 * LiveData sources; any exception hides the paging footer and is handed to errorSource.
 */
package customerselection.callbacks

import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectCustomerViewModel.fetchCustomers(forceRefresh: Boolean) {
    try {
        withContext(Dispatchers.IO) {
            val customers = customerRepository.refetchLists(forceNetwork = forceRefresh).customers
            // A null list posts nothing, so the previous items, refreshing flag and footer state
            // stay as they were.
            if (customers != null) {
                customersSource.postValue(createCustomerItems(customers))
                refreshingSource.postValue(customers.isEmpty())
                footerStateSource.postValue(
                    if (customerRepository.hasMore()) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN)
            }
        }
    } catch (err: Exception) {
        footerStateSource.value = PagingFooterViewModel.State.HIDDEN
        errorSource.value = err
    }
}

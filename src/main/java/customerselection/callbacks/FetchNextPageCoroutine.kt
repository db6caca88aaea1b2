/*
 * Asks the repository for the next page of customers on the IO dispatcher, then publishes items,
 * refreshing flag and footer state the same way as the full reload; failures hide the footer and
 * surface the error.
 */
package customerselection.callbacks

import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SelectCustomerViewModel.fetchNextPage() {
    try {
        withContext(Dispatchers.IO) {
            val customers = customerRepository.fetchNextListsPage().customers
            if (customers != null) {
                customersSource.postValue(createCustomerItems(customers))
                refreshingSource.postValue(customers.isEmpty())
                // The footer shows LOADING only while the repository reports more pages, otherwise
                // HIDDEN.
                footerStateSource.postValue(
                    if (customerRepository.hasMore()) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN)
            }
        }
    } catch (err: Exception) {
        footerStateSource.value = PagingFooterViewModel.State.HIDDEN
        errorSource.value = err
    }
}

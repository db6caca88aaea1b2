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
                // The items are replaced with the list the repository returns, not appended here.
                customersSource.value = createCustomerItems(customers)
                refreshingSource.value = customers.isEmpty()
                footerStateSource.value =
                    if (customerRepository.hasMore()) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN
            }
        }
    } catch (err: Exception) {
        // A failed page hides the footer so paging stops, and the error is exposed.
        footerStateSource.value = PagingFooterViewModel.State.HIDDEN
        errorSource.value = err
    }
}

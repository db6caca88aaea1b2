package app.customers

import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.viewmodel.PagingFooterViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PerformSearchCoroutine(private val viewModel: CustomersViewModel,
                             private val query: String) {

    /**
     * Any exception from the fetch except cancellation, which is passed on, lands here: loading and the footer are cleared, and the error
     * is published with the query that caused it.
     */
    suspend fun run() {
        try {
            withContext(Dispatchers.IO) {
                SearchResultsFetch(query, viewModel).run()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.loadingLive.value = false
            viewModel.footerState.value = PagingFooterViewModel.State.HIDDEN
            viewModel.errorMessage.value = Pair(query, e)
        }
    }

    class SearchResultsFetch(private val query: String, private val viewModel: CustomersViewModel) {

        suspend fun run() {
            val context = ChalkboardApplication.ApplicationContextProvider.applicationContext()!!
            viewModel.titleLive.value = context.getString(R.string.customer_search, query)
            // When the page has no customer list, only the title changes and the list, empty,
            // loading and footer state keep their previous values.
            viewModel.customerRepository.getList(query).customers?.let { customers ->
                viewModel.customersLive.value = viewModel.toCustomerItems(customers)
                viewModel.emptyLive.value = customers.isEmpty()
                // Loading is cleared once the page has arrived.
                viewModel.loadingLive.value = false
                // The loading footer appears only when the repository reports more pages.
                viewModel.footerState.value = if (viewModel.customerRepository.hasMore()) PagingFooterViewModel.State.LOADING else PagingFooterViewModel.State.HIDDEN
            }
        }
    }
}

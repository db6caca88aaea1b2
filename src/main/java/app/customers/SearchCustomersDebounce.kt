/*
 * Waits one second and then launches the query's search in the view model's scope; if the caller
 * is cancelled during the wait, no search starts.
 */
package app.customers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchCustomersDebounce(private val viewModel: CustomersViewModel, private val query: String) {

    suspend fun run() {
        delay(1000)
        viewModel.viewModelScope.launch{
            PerformSearchCoroutine(viewModel, query).run()
        }
    }
}

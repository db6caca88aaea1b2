/*
 * Runs the customer update job on the IO dispatcher and reports its outcome through the view
 * model: any exception is posted to error.
 */
package app.customers.edit

import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCustomerCoroutine(
    val viewModel: CustomerEditViewModel,
    val customer: Customer
) {
    suspend operator fun invoke() {
        try {
            withContext(Dispatchers.IO) {
                UpdateCustomerResultJob(viewModel, customer).invoke()
            }
        } catch (e: Exception) {
            viewModel.error.postValue(e)
        } finally {
            // Runs after success, failure or cancellation, so the job's earlier postValue(true) is
            // always followed by false.
            viewModel.isLoading.postValue(false)
        }
    }
}

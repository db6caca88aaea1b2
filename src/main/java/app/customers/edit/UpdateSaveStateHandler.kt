/*
 * Handles the save-complete value. Any non-null value, true or false, hands the fragment's
 * NavController, the view model's customer, selection mode, customerChanged flag and that value to
 * settingsService.showCustomerSelectionWithOptions. Null does nothing.
 */
package app.customers.edit

import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import androidx.navigation.fragment.NavHostFragment

class UpdateSaveStateHandler(
    val cancelAction: CustomerEditFragment
) : (Boolean?) -> Unit {
    override fun invoke(saveComplete: Boolean?) {
        if (saveComplete != null) {
            val navigator = cancelAction.settingsService
            val navController = NavHostFragment.findNavController(cancelAction)
            val viewModel = cancelAction.customerEditViewModel
            navigator.showCustomerSelectionWithOptions(
                navController,
                viewModel.customer,
                viewModel.customerSelectionMode,
                viewModel.customerChanged,
                saveComplete
            )
        }
    }
}

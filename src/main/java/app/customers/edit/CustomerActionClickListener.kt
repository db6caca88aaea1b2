/*
 * Routes clicks on the customer edit screen's action buttons by an integer code set at
 * construction, calling into the fragment's adapters, its address layout or its settings service.
 */
package app.customers.edit

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

class CustomerActionClickListener(
    val fragment: CustomerEditFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Adds an empty number row under the first free label.
                fragment.binding?.root?.clearFocus()
                fragment.phoneAdapter.addField()
            }
            2 -> fragment.emailAdapter.addField()
            3 -> fragment.showAddressLayout()
            else -> {
                // Codes other than 0, 2 and 3, including 1, land here; if the view model holds no
                // customer, the click does nothing.
                fragment.customerEditViewModel.customer?.let { customer ->
                    fragment.settingsService.showCustomerDetails(fragment.findNavController(), customer)
                }
            }
        }
    }
}

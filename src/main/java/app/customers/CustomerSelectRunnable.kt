/*
 * Defers choosing a customer: when run, it hands the fragment's nav controller, the item's
 * customer and the view model's selection mode to the fragment's customer selector.
 */
package app.customers

import androidx.navigation.fragment.findNavController
import customerlist.CustomerListItem

class CustomerSelectRunnable(
    private val fragment: PhonebookCustomersFragment,
    private val item: CustomerListItem,
) : Runnable {

    override fun run() {
        fragment.customerSelector.select(
            fragment.findNavController(),
            item.customer,
            fragment.viewModel.customerSelectionMode,
        )
    }
}

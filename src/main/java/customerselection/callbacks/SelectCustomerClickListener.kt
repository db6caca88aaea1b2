/*
 * Handles clicks on a dialog control, routing by the integer mode given at construction.
 */
package customerselection.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog

class SelectCustomerClickListener(
    private val dialog: SelectCustomerDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Only mode 0 opens the customer locator, passing null as its third argument and
            // leaving the dialog showing.
            0 -> dialog.customerLocator.value.open(dialog.findNavController(), dialog.requireContext(), null)
            else -> {
                // Close the dialog before navigating away with the current selection mode
                dialog.dismiss()
                // This branch passes the activity rather than the context, together with the view
                // model's selection mode.
                dialog.contactsLocator.value.open(
                    dialog.findNavController(),
                    dialog.requireActivity(),
                    dialog.viewModel.customerSelectionMode
                )
            }
        }
    }
}

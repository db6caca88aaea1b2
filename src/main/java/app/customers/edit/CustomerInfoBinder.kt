/*
 * Switches the edit screen's header to existing-customer mode when invoked: it relabels save,
 * shows delete and the initial view, and fills them from the view model's customer. The string
 * argument is not read.
 */
package app.customers.edit

import android.view.View
import com.raltafen.chalkboard.databinding.FragmentCustomerEditBinding
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment

class CustomerInfoBinder(
    val binding: FragmentCustomerEditBinding,
    val fragment: CustomerEditFragment
) : (String) -> Unit {

    override fun invoke(value: String) {
        binding.saveButton.setButtonTextViewText(fragment.getString(R.string.save))
        binding.deleteButton.visibility = View.VISIBLE
        binding.initialView.visibility = View.VISIBLE

        val phone = fragment.customerEditViewModel.customer?.primaryPhone ?: "0"
        binding.initialView.phoneNumber = phone

        val initial = fragment.customerEditViewModel.customer?.getDisplayName() ?: "#"
        binding.initialView.initial = initial

        // Falls back to the primary phone when fullName is null; if there is no customer, both are
        // null.
        binding.nameTextView.text = fragment.customerEditViewModel.customer?.fullName ?: fragment.customerEditViewModel.customer?.primaryPhone
    }
}

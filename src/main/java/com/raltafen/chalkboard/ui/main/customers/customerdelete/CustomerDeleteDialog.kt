/*
 * Shows a bottom sheet that asks the user to confirm deleting a customer. It builds a Koin view
 * model from the navigation arguments' customer id and callback, passes checkbox and button events
 * to that view model, and closes itself when the view model's delete signal fires.
 */
package com.raltafen.chalkboard.ui.main.customers.customerdelete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.customers.delete.CustomerDeleteDialogArgs
import app.customers.delete.CustomerDeleteViewModel
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogDeleteCustomerBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class CustomerDeleteDialog : BindingBottomSheet<DialogDeleteCustomerBinding>() {

    /**
     * Assigned only in onViewBound, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel : CustomerDeleteViewModel

    private val args by navArgs<CustomerDeleteDialogArgs>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogDeleteCustomerBinding
        = DialogDeleteCustomerBinding::inflate

    override fun onViewBound() {
        viewModel = getViewModel(
            parameters = { parametersOf(args.customerId, args.callback) }
        )

        // The binding is nullable, so if it is absent none of the listeners are attached.
        binding?.run {
            deleteAllChatsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.toggleDeleteAllChats(isChecked)
            }
            cancelButton.setOnClickListener { dismiss() }
            confirmButton.setOnClickListener { viewModel.onDeleteCustomerClick() }
        }

        // Observed with the dialog's view lifecycle as lifecycle owner
        viewLifecycleOwner.let { owner ->
            viewModel.deleteSignal.observe(owner) {
                // The emitted value is ignored, so any emission closes the dialog.
                dismiss()
            }
        }
    }
}

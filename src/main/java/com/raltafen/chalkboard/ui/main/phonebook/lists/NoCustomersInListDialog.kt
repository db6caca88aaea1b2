/*
 * Shows a bottom sheet telling the user that a list has no customers, with a close button and an
 * add-customers button. The add button leaves this sheet and opens the list from the navigation
 * arguments in ListDetailsMode.MANAGE through the injected CustomerNavigation.
 */
package com.raltafen.chalkboard.ui.main.phonebook.lists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raltafen.chalkboard.routing.ListDetailsMode
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogNoCustomersInListBinding
import app.navigation2.CustomerNavigation
import org.koin.android.ext.android.inject
import app.clicks2.ListDetailsArgs

class NoCustomersInListDialog : BindingBottomSheet<DialogNoCustomersInListBinding>() {
    private val koinBinding: CustomerNavigation by inject()

    private val viewModel: ListDetailsArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Click listeners are attached only when binding is non-null, so both buttons stay inert
        // otherwise.
        binding?.let { binding ->
            binding.btnClose.setOnClickListener {
                dismiss()
            }
            binding.btnAddCustomers.setOnClickListener {
                // Popping first removes this sheet from the back stack, so the list details screen
                // is opened from the screen beneath rather than on top of the sheet.
                findNavController().popBackStack()
                koinBinding.openListDetails(findNavController(), viewModel.list,
                    ListDetailsMode.MANAGE)
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogNoCustomersInListBinding
        = DialogNoCustomersInListBinding::inflate

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

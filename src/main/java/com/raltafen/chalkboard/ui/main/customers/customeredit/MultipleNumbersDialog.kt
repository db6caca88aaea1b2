/*
 * Shows a bottom sheet whose confirm button only dismisses it. onViewBound obtains a
 * CustomerEditSettingsViewModel through Koin's getViewModel, then wires the button.
 */
package com.raltafen.chalkboard.ui.main.customers.customeredit

import android.view.LayoutInflater
import android.view.ViewGroup
import com.raltafen.chalkboard.databinding.DialogMultipleNumbersBinding
import app.ui.multiselect.BindingBottomSheet
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.customers.edit.CustomerEditSettingsViewModel

class MultipleNumbersDialog :
    BindingBottomSheet<DialogMultipleNumbersBinding>() {

    private lateinit var viewModel: CustomerEditSettingsViewModel

    companion object {
    }

    /**
     * The base sheet calls this to inflate the layout.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogMultipleNumbersBinding
        = DialogMultipleNumbersBinding::inflate

    override fun onViewBound() {
        viewModel = getViewModel()
        binding?.let {
            // When binding is null, no listener is attached and the sheet cannot be confirmed this
            // way.
            it.confirmButton.setOnClickListener { dismiss() }
        }
    }
}

/*
 * Bottom sheet that lists the customers that failed to import, taken from the navigation result
 * argument, with a close button that dismisses it.
 */
package com.raltafen.chalkboard.ui.main.evvato

import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogMultiSelectContactsImportErrorsReportBinding
import app.evvato.internal.ImportErrorsAdapter
import app.evvato.internal.ImportErrorsReportDialogArgs

class MultiSelectContactsImportErrorsReportDialog :
    BindingBottomSheet<DialogMultiSelectContactsImportErrorsReportBinding>() {

    private lateinit var listAdapter: ImportErrorsAdapter
    private val argsLazy by navArgs<ImportErrorsReportDialogArgs>()

    override fun getBindingInflater() = DialogMultiSelectContactsImportErrorsReportBinding::inflate

    override fun onViewBound() {
        binding?.btnClose?.setOnClickListener {
            dismiss()
        }

        binding?.apply {
            // The adapter is only created when binding is non-null, and submitList below needs it
            // to be set, so this block has to run first.
            listAdapter = ImportErrorsAdapter()
            lstErrors.adapter = listAdapter
        }
        // Nothing is submitted when invalidCustomers is null, which leaves the list empty.
        argsLazy.result.invalidCustomers?.let {
            listAdapter.submitList(it)
        }
    }
}

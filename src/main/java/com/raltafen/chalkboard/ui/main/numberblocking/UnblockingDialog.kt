/*
 * Shows a bottom sheet that asks the user to confirm unblocking an item and words itself for
 * either a contact or a plain number. onViewBound does all the work in a fixed order: it creates
 * the view model with the serialized argument, reads the view model's item to pick the texts,
 * attaches observers for the success and error events, and then wires the two buttons. The view
 * model has to be assigned first, because every later step reads it.
 */
package com.raltafen.chalkboard.ui.main.numberblocking

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogNumberUnblockingBinding
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import app.deleteaccount.OnClickDispatcher
import app.forms.ClickActionListener
import app.observers.NumberBlockingViewModel
import app.observers.UnblockFailureHandler
import app.observers.UnblockSuccessHandler
import app.navigation2.BlockingNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class UnblockingDialog : BindingBottomSheet<DialogNumberUnblockingBinding>() {
    /**
     * Assigned only in onViewBound, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: NumberBlockingViewModel

    /**
     * Koin resolves it lazily on first access, and nothing in this class reads it.
     */
    internal val blockingNavigator by inject<BlockingNavigator>()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogNumberUnblockingBinding =
        DialogNumberUnblockingBinding::inflate

    override fun onViewBound() {
        // The item to unblock is handed to the view model from the dialog arguments
        viewModel = getViewModel {
            // If the dialog has no arguments or no entry under this key, null is passed as the
            // view model parameter.
            parametersOf(arguments?.getSerializable("blockingUnblockingItem"))
        }

        // If the binding is null, none of the steps that follow run, so a sheet without a view
        // gets no texts, observers or listeners.
        binding?.let { binding ->
            val item = viewModel.item
            (item is BlockingUnblockingItem.Contact).let { isAContact ->
                if (isAContact) {
                    binding.apply {
                        txtTitle.text =
                            getString(R.string.unblock_contact_confirmation_dialog_title)
                        txtBody.text =
                            getString(R.string.unblock_contact_confirmation_dialog_body)

                        btnUnblock.setButtonTextViewText(getString(R.string.unblock_contact))
                    }
                } else {
                    binding.apply {
                        txtTitle.text =
                            getString(R.string.unblock_number_confirmation_dialog_title)
                        txtBody.text =
                            getString(R.string.unblock_number_confirmation_dialog_body)

                        btnUnblock.setButtonTextViewText(getString(R.string.unblock_number))
                    }
                }
            }
        }

        // Both observers are tied to viewLifecycleOwner, so events stop arriving once the sheet's
        // view is destroyed.
        binding?.let { binding ->
            viewModel.successEvent.observe(
                viewLifecycleOwner,
                UnblockSuccessHandler(binding, this@UnblockingDialog)::invoke
            )
            viewModel.errorEvent.observe(
                viewLifecycleOwner,
                UnblockFailureHandler(binding, this@UnblockingDialog)::invoke
            )
        }

        binding?.apply {
            // Inside apply, this is the binding, so the unblock listener receives the binding
            // together with the dialog, while the cancel listener receives only the dialog.
            btnUnblock.setOnClickListener(ClickActionListener(this, 13, this@UnblockingDialog))

            btnCancel.setOnClickListener(OnClickDispatcher(3, this@UnblockingDialog))
        }
    }
}

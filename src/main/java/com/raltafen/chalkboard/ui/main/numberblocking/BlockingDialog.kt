/*
 * Shows a bottom sheet that asks the user to confirm blocking one item and then blocks it through
 * a Koin-provided NumberBlockingViewModel. onViewBound builds the view model from the item stored
 * in the fragment arguments, then picks contact or number wording. It then wires the view model's
 * success and error events to handler objects and hooks up the two buttons. The block button only
 * triggers the request; its outcome reaches the screen through the observed events.
 */
package com.raltafen.chalkboard.ui.main.numberblocking

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogNumberBlockingBinding
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import app.observers.BlockingFailureHandler
import app.observers.BlockingSuccessHandler
import app.observers.NumberBlockingViewModel
import app.navigation2.BlockingNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class BlockingDialog : BindingBottomSheet<DialogNumberBlockingBinding>() {

    internal val analyticsLazy: Lazy<BlockingNavigator> = inject()
    /**
     * Assigned at the start of onViewBound; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: NumberBlockingViewModel

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogNumberBlockingBinding {
        return DialogNumberBlockingBinding::inflate
    }

    override fun onViewBound() {
        // Koin receives the serialized item from the arguments; if the arguments or the key are
        // missing, the parameter is null.
        viewModel = getViewModel<NumberBlockingViewModel> {
            parametersOf(arguments?.getSerializable("blockingUnblockingItem"))
        }
        binding?.apply {
            val isContact =
                viewModel.item is BlockingUnblockingItem.Contact

            // Only a Contact gets the contact wording; any other item, or a null one, gets the
            // number wording.
            when (isContact) {
                true -> {
                    txtBody.text = getString(R.string.block_contact_confirmation_dialog_body)
                    btnBlock.setButtonTextViewText(getString(R.string.block_contact))
                }

                false -> {
                    txtBody.text = getString(R.string.block_number_confirmation_dialog_body)
                    btnBlock.setButtonTextViewText(getString(R.string.block_number))
                }
            }

        }
        // A new handler is built for each event, given the binding and this dialog; observing with
        // viewLifecycleOwner stops delivery once the view is destroyed.
        binding?.let { binding ->
            viewModel.successEvent.observe(viewLifecycleOwner) { event ->
                (BlockingSuccessHandler(binding, this))(event)
            }
            viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
                (BlockingFailureHandler(binding, this))(event)
            }
        }

        binding?.apply {
            // Nothing changes in the UI here; the result arrives through the observers above.
            btnBlock.setOnClickListener {
                viewModel.blockItem()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        const val UNSET_VALUE = 0
    }
}

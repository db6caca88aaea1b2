/*
 * Lets the user type a phone number in a bottom sheet and block it after validation by the view
 * model. Unlike the confirmation dialog, it passes no preselected item to the view model. Typing
 * goes through an input watcher, and the block button sends the current text. Success and failure
 * come back as observed events, which are routed to dedicated handlers.
 */
package com.raltafen.chalkboard.ui.main.numberblocking

import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogNumberBlockingWithValidationBinding
import app.observers.BlockingWithValidationFailureHandler
import app.observers.BlockingInputWatcher
import app.observers.BlockingWithValidationSuccessHandler
import app.observers.NumberBlockingViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class BlockingWithValidationDialog : BindingBottomSheet<DialogNumberBlockingWithValidationBinding>() {
    internal lateinit var viewModel: NumberBlockingViewModel

    override fun getBindingInflater() = DialogNumberBlockingWithValidationBinding::inflate
    override fun onViewBound() {
        // A null parameter means no item is preselected; the number comes only from the text
        // field.
        viewModel = getViewModel<NumberBlockingViewModel> { parametersOf(null) }
        binding?.apply {
            // Block starts disabled; the watcher added next receives the whole binding and is the
            // part that reacts to typing.
            btnBlock.isEnabled = false
            formFieldPhoneNumber.addTextChangedListener(BlockingInputWatcher(this))
        }

        binding?.let { binding ->
            viewModel.successEvent.observe(viewLifecycleOwner) { event ->
                (BlockingWithValidationSuccessHandler(binding, this))(event)
            }
            viewModel.errorEvent.observe(viewLifecycleOwner) { event ->
                (BlockingWithValidationFailureHandler(binding, this))(event)
            }
        }

        binding?.apply {
            btnBlock.setOnClickListener {
                // The text is read at click time, so it reflects the field's content when the
                // button is pressed, not when the dialog opened.
                viewModel.blockItemWithValidation(formFieldPhoneNumber.getText().toString())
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

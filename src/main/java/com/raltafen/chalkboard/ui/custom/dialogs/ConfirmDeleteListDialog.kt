/*
 * Bottom-sheet dialog that confirms deleting a list and runs the delete through a view model. The
 * view model is built from the list in the navigation arguments, and the confirm button calls its
 * execute(). Three LiveData streams then drive the sheet: loading toggles the button spinner, an
 * error opens an error dialog carrying a DeleteListListener for this dialog, and completion
 * navigates to contacts through the injected CustomerNavigation.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogConfirmDeleteListBinding
import app.dialog.callbacks.ConfirmDeleteListDialogArgs
import app.dialog.callbacks.ConfirmDeleteListViewModel
import app.navigation2.CustomerNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ConfirmDeleteListDialog : BindingBottomSheet<DialogConfirmDeleteListBinding>() {

    val lazyService: Lazy<CustomerNavigation> = inject()
    /**
     * Assigned only in onViewBound; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ConfirmDeleteListViewModel
    val navArgs: NavArgsLazy<ConfirmDeleteListDialogArgs> = navArgs()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmDeleteListBinding { return DialogConfirmDeleteListBinding::inflate }

    override fun onViewBound() {

        // Created before the listeners and observers below, which all read it; the list from the
        // arguments goes to the view model as a Koin parameter.
        viewModel = getViewModel<ConfirmDeleteListViewModel> { parametersOf(navArgs.value.list) }

        binding?.apply {
            cancelButton.setOnClickListener { dismiss() }
            confirmButton.setOnClickListener { viewModel.execute() }

            // Observers are bound to viewLifecycleOwner, so they stop when the sheet's view is
            // destroyed. A null loading value counts as not loading.
            viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
                if (isLoading == true) confirmButton.showLoadingWithText()
                else confirmButton.hideLoading()
            }

            viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
                lazyService.value.showError(
                    findNavController(),
                    ErrorDialogFactory.fromThrowable(
                        error,
                        DeleteListListener(this@ConfirmDeleteListDialog)
                    )
                )
            }

            // The emitted value is ignored; any emission triggers navigation.
            viewModel.deleteCompleted.observe(viewLifecycleOwner) {
                lazyService.value.openContacts(findNavController())
            }
        }
    }

    companion object {
        val DEFAULT_CODE = 0
    }
}

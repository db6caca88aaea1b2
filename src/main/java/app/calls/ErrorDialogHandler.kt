/*
 * Error observer that ignores null and shows the fragment's error dialog, built from the
 * throwable, through its NavController.
 */
package app.calls

import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import androidx.navigation.fragment.findNavController

class ErrorDialogHandler(private val viewModel: AllCallsFragment) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        it?.let { viewModel.customerRepository.showErrorDialog(viewModel.findNavController(),
                it, ErrorDialogFactory.ErrorDialogBuilder.fromThrowable(it, null)) }
    }
}

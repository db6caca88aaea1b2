/*
 * Connects the forward-confirmation prompt to its two outcomes: confirming forwards the stored
 * message to the stored identity through the view model, while cancelling opens the composer
 * through the forward-message locator.
 */
package customerselection.callbacks

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerDialog

class SelectCustomerConfirmation(
    private val dialog: SelectCustomerDialog,
    private val messageId: String,
    private val identity: String,
) : ConfirmationDialogCallback {
    override fun onConfirm() {
        dialog.viewModel.forwardMessage(messageId, identity)
    }

    override fun onCancel() {
        dialog.forwardMessageLocator.value.openComposer(
            dialog.findNavController()
        )
    }
}

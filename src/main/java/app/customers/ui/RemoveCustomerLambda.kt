/*
 * Asks for confirmation before removing a customer from a list: it builds a confirmation dialog
 * model whose callback is a RemoveCustomerCallback holding the list and customer id, and shows it
 * through the settings service's drawer confirmation.
 */
package app.customers.ui

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import androidx.navigation.fragment.findNavController
import phonebook.helpers.fromHtml
import app.voip.ConnectivityChecker

class RemoveCustomerLambda(val viewModel: SelectedListsFragment) : (MessagingList, String) -> Unit {
    override fun invoke(list: MessagingList, customerId: String) {
        // When offline, no dialog is shown and no feedback is given.
        if (ConnectivityChecker.isConnected()) {
            // The styled message formats the list name into the body string and parses it as HTML,
            // while message keeps the unformatted body.
            viewModel.settingsService.value.showDrawerConfirmation(
                    viewModel.findNavController(),
                    ConfirmationDialogViewModel(
                            title = viewModel.getString(R.string.removed_customer_from_list_confirmation_title),
                            message = viewModel.getString(R.string.removed_customer_from_list_confirmation_body),
                            cancelText = viewModel.getString(R.string.cancel),
                            confirmText = viewModel.getString(R.string.remove_customer),
                            callback = RemoveCustomerCallback(viewModel, list, customerId),
                            styledMessage = viewModel.getString(R.string.removed_customer_from_list_confirmation_body, list.name).fromHtml()
                    ))
        }
    }

}

/*
 * Routes the contact-import flow on the NavController passed into each call. It opens the import
 * screen, shows progress, summary and error screens, closes the flow, and hands a chosen phone
 * number back to a callback. The class has no fields, so nothing carries over between calls. Each
 * call either navigates to a destination id or generated action, or pops the back stack. The
 * summary step picks a completed or a failed screen from the imported-customer count.
 */
package app.navigation2

import androidx.core.os.bundleOf
import app.evvato.internal.ContactSelectionCallbackImpl
import app.evvato.internal.FailedToDialogAction
import app.evvato.internal.MultiSelectContactsImportCompletedArgs
import app.evvato.internal.MultiSelectContactsImportFailedArgs
import app.evvato.internal.ShowImportErrorsAction
import app.evvato.internal.ShowImportErrorsRouteAction
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.ImportedContact
import com.raltafen.chalkboard.ui.main.evvato.ContactListItemModel
import com.raltafen.chalkboard.ui.main.evvato.ContactSelectedCallback
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportMode
import com.raltafen.chalkboard.ui.main.evvato.MultiSelectContactsImportResult
import androidx.navigation.NavController

class EvvaToNavigator : EvvaToNavigation {

    override fun showEvvaTo(
        navigationController: NavController,
        selectContactsImportMode: MultiSelectContactsImportMode
    ) {
        // Unlike showEvvaToWithMode, this passes no mode argument to the destination.
        navigationController.popBackStack(R.id.contact_import, true)
    }

    override fun showEvvaToWithMode(
        navigationController: NavController,
        multiSelectContactsImportMode: MultiSelectContactsImportMode
    ) {
        // bundleOf stores the mode under "mode". It throws IllegalArgumentException at runtime if
        // the value's type is not one a Bundle can hold.
        val args = bundleOf(Pair("mode", multiSelectContactsImportMode))
        navigationController.navigate(R.id.contact_import, args, NavigationOptions.DEFAULT, null)
    }

    override fun showImportStarted(
        navigationController: NavController,
        selectContactsImportMode: MultiSelectContactsImportMode
    ) {
        val action = FailedToDialogAction(selectContactsImportMode)
        navigationController.navigate(action)
    }

    override fun showImportResult(
        navigationController: NavController,
        importResult: MultiSelectContactsImportResult
    ) {
        val action = ShowImportErrorsRouteAction(importResult)
        navigationController.navigate(action)
    }

    override fun closeEvvaTo(
        navigationController: NavController,
        selectContactsImportMode: MultiSelectContactsImportMode
    ) {
        navigationController.popBackStack()
    }

    override fun showImportSummary(
        navigationController: NavController,
        result: MultiSelectContactsImportResult,
        selectContactsImportMode: MultiSelectContactsImportMode
    ) {
        // Only a count of exactly zero goes to the failed screen. For example, 0 imported shows
        // MultiSelectContactsImportFailedArgs, while 1 or any other non-zero count shows the
        // completed screen. Both carry the full result and the mode.
        if (result.numberOfImportedCustomers == 0) {

            val action = MultiSelectContactsImportFailedArgs(
                result,
                selectContactsImportMode
            )
            navigationController.navigate(action)
        } else {

            val action = MultiSelectContactsImportCompletedArgs(
                result,
                selectContactsImportMode
            )
            navigationController.navigate(action)
        }
    }

    override fun showImportFailure(
        navigationController: NavController,
        importResult: MultiSelectContactsImportResult
    ) {
        val action = ShowImportErrorsAction(importResult)
        navigationController.navigate(action)
    }

    override fun dismissEvvaTo(navigationController: NavController) {
        navigationController.popBackStack()
    }

    override fun selectContactNumber(
        navigationController: NavController,
        viewModel: ContactListItemModel,
        phoneNumber: String, callback: ContactSelectedCallback
    ) {
        // No navigation happens here. The chosen number is joined with the contact's three name
        // fields into an ImportedContact, which goes straight to the callback.
        val contact = viewModel.contact

        callback.onContactSelected(
            ImportedContact(
                displayName = contact.displayName,
                givenName = contact.givenName,
                familyName = contact.familyName,
                phoneNumber = phoneNumber
            )
        )
    }

    override fun showContactNumberSelector(
        navigationController: NavController,
        contactListItemModel: ContactListItemModel,
        callback: ContactSelectionCallbackImpl
    ) {
        /*
         * Launch number selection route.
         *
         * 1. Pass in number-selection view model.
         * 2. Pass in number-selection callback.
         */

        val directions = bundleOf(
            Pair("number_selection_viewModel", contactListItemModel),
            Pair("number_selection_callback", callback)
        )

        // Passes no NavOptions, unlike the NavigationOptions.DEFAULT used by showEvvaToWithMode.
        // The callback object travels inside the bundle, so it too must be a type bundleOf
        // accepts.
        navigationController.navigate(
            R.id.contact_number_selector,
            directions,
            null,
            null
        )
    }
}

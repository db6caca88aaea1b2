package app.navigation2

import androidx.compose.ui.platform.a0_2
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
import dq.g_2
import o6.n_2

class EvvaToNavigator : EvvaToNavigation {

    override fun showEvvaTo(
        navigationController: n_2,
        selectContactsImportMode: MultiSelectContactsImportMode
    ) {
        // Unlike showEvvaToWithMode, this passes no mode argument to the destination.
        navigationController.s(R.id.contact_import, true)
    }

    override fun showEvvaToWithMode(
        navigationController: n_2,
        multiSelectContactsImportMode: MultiSelectContactsImportMode
    ) {
        // The destination reads the mode under the key "mode".
        val args = a0_2.m(g_2("mode", multiSelectContactsImportMode))
        navigationController.l(R.id.contact_import, args, DEFAULT, null)
    }

    override fun showImportStarted(
        navigationController: n_2,
        selectContactsImportMode: MultiSelectContactsImportMode
    ) {
        // The action carries the import mode.
        val action = FailedToDialogAction(selectContactsImportMode)
        navigationController.o(action)
    }

    override fun showImportResult(
        navigationController: n_2,
        importResult: MultiSelectContactsImportResult
    ) {
        // This uses the route action. showImportFailure uses ShowImportErrorsAction with the same
        // result.
        val action = ShowImportErrorsRouteAction(importResult)
        navigationController.o(action)
    }

    override fun closeEvvaTo(
        navigationController: n_2,
        selectContactsImportMode: MultiSelectContactsImportMode
    ) {
        navigationController.r()
    }

    override fun showImportSummary(
        navigationController: n_2,
        result: MultiSelectContactsImportResult,
        selectContactsImportMode: MultiSelectContactsImportMode
    ) {
        // Zero imported customers leads to the failed summary, and any other count leads to the
        // completed summary. Both receive the full result and the mode.
        if (result.numberOfImportedCustomers == 0) {

            val action = MultiSelectContactsImportFailedArgs(
                result,
                selectContactsImportMode
            )
            navigationController.o(action)
        } else {

            val action = MultiSelectContactsImportCompletedArgs(
                result,
                selectContactsImportMode
            )
            navigationController.o(action)
        }
    }

    override fun showImportFailure(
        navigationController: n_2,
        importResult: MultiSelectContactsImportResult
    ) {
        val action = ShowImportErrorsAction(importResult)
        navigationController.o(action)
    }

    override fun dismissEvvaTo(navigationController: n_2) {
        navigationController.r()
    }

    override fun selectContactNumber(
        navigationController: n_2,
        viewModel: ContactListItemModel,
        phoneNumber: String, callback: ContactSelectedCallback
    ) {
        // Nothing is navigated here. The contact's names are combined with the chosen number, and
        // the callback is told synchronously.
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

    /**
     * The callback object is passed in the arguments so that the selector can report the chosen
     * number through it. Both keys must match the names the selector destination reads.
     */
    override fun showContactNumberSelector(
        navigationController: n_2,
        contactListItemModel: ContactListItemModel,
        callback: ContactSelectionCallbackImpl
    ) {
        /*
         * Launch number selection route.
         *
         * 1. Pass in number-selection view model.
         * 2. Pass in number-selection callback.
         */

        val directions = a0_2.m(
            g_2("number_selection_viewModel", contactListItemModel),
            g_2("number_selection_callback", callback)
        )

        navigationController.l(
            R.id.contact_number_selector,
            directions,
            null,
            null
        )
    }
}

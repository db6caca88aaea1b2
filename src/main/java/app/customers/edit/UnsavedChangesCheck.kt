/*
 * Decides what happens when the user leaves the customer edit screen. A customer is built from the
 * fragment's current inputs. If the view model's customer has an id, the built customer is
 * compared field by field with it. Otherwise every field must be blank. Any difference opens a
 * drawer confirmation whose confirm action is GoBackAction and whose cancel action is EmptyAction.
 * With no difference, the back stack is popped at once.
 */
package app.customers.edit

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogViewModel
import com.raltafen.chalkboard.ui.main.customers.customeredit.CustomerEditFragment
import com.raltafen.chalkboard.utilities.DateFormatters

/**
 * Checks the current [fragment] for unsaved changes and shows a confirmation dialog if needed,
 * otherwise navigates back.
 */
class UnsavedChangesCheck(
    val fragment: CustomerEditFragment
) : Runnable {
    override fun run() {
        var noChanges = false

        val viewModel = fragment.customerEditViewModel
        val customer: Customer = fragment.buildCustomer()

        // A null view-model customer or an empty id is treated as a new customer and goes to the
        // blank check below.
        if (viewModel.customer?.customerId?.isNotEmpty() == true) {
            if (Customer.isSameText(
                    customer.givenName,
                    viewModel.customer?.givenName.toString()
                ) &&
                Customer.isSameText(
                    customer.familyName,
                    viewModel.customer?.familyName.toString()
                ) &&
                Customer.isSameText(
                    customer.company,
                    viewModel.customer?.company.toString()
                ) &&
                Customer.isSameText(
                    customer.website,
                    viewModel.customer?.website.toString()
                ) &&
                Customer.isSameText(
                    customer.dateOfBirth,
                    DateFormatters.formatServerDate(viewModel.customer?.dateOfBirth ?: "", DateFormatters.Format.DATEOFBIRTH)
                        ?: ""
                ) &&
                customer.address?.addressLine1 ==
                (viewModel.customer?.address?.addressLine1.takeIf { !it.isNullOrBlank() } ?: "") &&
                customer.address?.addressLine2 ==
                (viewModel.customer?.address?.addressLine2.takeIf { !it.isNullOrBlank() } ?: "") &&
                customer.address?.townOrCity ==
                (viewModel.customer?.address?.townOrCity.takeIf { !it.isNullOrBlank() } ?: "") &&
                customer.address?.countyOrState ==
                (viewModel.customer?.address?.countyOrState.takeIf { !it.isNullOrBlank() } ?: "") &&
                customer.address?.postalOrZipcode ==
                (viewModel.customer?.address?.postalOrZipcode.takeIf { !it.isNullOrBlank() } ?: "") &&
                customer.address?.countryOrRegion ==
                (viewModel.customer?.address?.countryOrRegion.takeIf { !it.isNullOrBlank() } ?: "") &&
                (
                    customer.customerContacts
                        .filter { !it.identityDisplay.isNullOrBlank() }
                        .map { Pair(it.identityDisplay, (it.label)) } ==
                        viewModel.customer?.customerContacts
                            ?.filter { !it.identityDisplay.isNullOrBlank() }
                            ?.map { Pair(it.identityDisplay, it.label) }
                    )
            ) {
                noChanges = true
            }
        } else {
            // A null address passes, since each safe call yields null, which counts as blank. A
            // contact with a non-blank identity counts as a change.
            if (customer.givenName.isNullOrBlank() && customer.familyName.isNullOrBlank() &&
                customer.company.isNullOrBlank() && customer.website.isNullOrBlank() &&
                customer.dateOfBirth.isNullOrBlank() &&
                customer.address?.addressLine1.isNullOrBlank() && customer.address?.addressLine2.isNullOrBlank() &&
                customer.address?.townOrCity.isNullOrBlank() && customer.address?.countyOrState.isNullOrBlank() &&
                customer.address?.postalOrZipcode.isNullOrBlank() && customer.address?.countryOrRegion.isNullOrBlank() &&
                customer.customerContacts.none { it.identityDisplay.isNotBlank() }
            ) {
                noChanges = true
            }
        }

        // The left button keeps editing and the right one continues and leaves.
        if (!noChanges) {
            val drawerTitle = fragment.getString(R.string.lose_changes_title)
            val drawerSubtitle = fragment.getString(R.string.lose_changes_message)
            val drawerButtonLeft = fragment.getString(R.string.keep_editing)
            val drawerButtonRight = fragment.getString(R.string.continue_title)

            val confirmationDialogArguments = ConfirmationDialogViewModel(
                title = drawerTitle,
                message = drawerSubtitle,
                cancelText = drawerButtonLeft,
                confirmText = drawerButtonRight,
                callback = ConfirmationCallbackAdapter(
                    cancelAction = EmptyAction,
                    confirmAction = GoBackAction(fragment)
                )
            )

            fragment.selectionModeService.showDrawerConfirmation(
                navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment),
                model = confirmationDialogArguments
            )
        } else {
            // Nothing would be lost, so the screen navigates back without prompting.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}

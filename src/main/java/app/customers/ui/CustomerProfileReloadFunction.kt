package app.customers.ui

import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog

/**
 * Callback that reloads the customer profile shown by the given dialog
 * through `CustomerProfileDialog.refreshProfile()`.
 */
class CustomerProfileReloadFunction internal constructor(
    private val dialog: CustomerProfileDialog,
) :
    () -> Unit {
    /**
     * Same behaviour as RefreshProfileHandler; both only call refreshProfile.
     */
    override fun invoke() {
        dialog.refreshProfile()
    }
}

/*
 * Zero-argument function object that, when invoked, asks the given CustomerProfileDialog to
 * refresh its profile.
 */
package app.customers.ui

import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerProfileDialog

class RefreshProfileHandler internal constructor(
    private val dialog: CustomerProfileDialog,
) :
    () -> Unit {
    override fun invoke() {
        dialog.refreshProfile()
    }
}

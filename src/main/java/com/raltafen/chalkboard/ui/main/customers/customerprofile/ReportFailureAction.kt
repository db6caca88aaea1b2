/*
 * Callback that shows the dialog's no-app error when invoked.
 */
package com.raltafen.chalkboard.ui.main.customers.customerprofile

class ReportFailureAction(private val dialog: CustomerProfileDialog) : Function0<Unit> {
  override fun invoke() {
    dialog.showNoAppError()
  }
}

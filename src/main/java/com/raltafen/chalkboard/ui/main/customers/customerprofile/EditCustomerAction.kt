/*
 * Opens editing for the profile's customer, doing nothing while none is loaded.
 */
package com.raltafen.chalkboard.ui.main.customers.customerprofile

class EditCustomerAction(private val dialog: CustomerProfileDialog) :
  Function0<Unit> {
  override fun invoke() {
    val customerToEdit = dialog.profileViewModel.customer ?: return
    dialog.editCustomer(customerToEdit, true)
  }
}

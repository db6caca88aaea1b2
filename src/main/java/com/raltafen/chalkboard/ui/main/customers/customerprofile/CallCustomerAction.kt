/*
 * Calls the number picked on the customer profile, through the dialog's call navigator.
 */
package com.raltafen.chalkboard.ui.main.customers.customerprofile

import com.raltafen.chalkboard.models.MakeCallMode

class CallCustomerAction(private val dialog: CustomerProfileDialog) :
  Function1<String, Unit> {
  override fun invoke(number: String) {
    // Does nothing when the profile has no customer loaded.
    val customer = dialog.profileViewModel.customer ?: return
    // Keep only the phone number that was picked
    val customerToCall =
      customer.copy(customerContacts = customer.customerContacts.filter { it.identityDisplay == number })
    if (customerToCall.hasPreferredPhone()) return
    // Customers with an id are called as customers; others by their primary phone, empty when
    // null.
    val singleNumberContact2 = if (customerToCall.hasId()) {
      MakeCallMode.CustomerMode(customer = customerToCall)
    } else {
      MakeCallMode.PhoneNumberMode(phoneNumber = customerToCall.primaryPhone.orEmpty())
    }
    dialog.callNavigator.value.makeCall(dialog, singleNumberContact2)
  }
}

/*
 * When invoked, calls d() on the contact form binding's addressField.
 */
package app.customers.edit

import app.ui.binding2.ContactFormBinding

class ViewModelTriggerP(
    val validFormAction: ContactFormBinding
) : () -> Unit {
    override fun invoke() {
        validFormAction.addressField.d()
    }
}

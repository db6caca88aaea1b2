/*
 * When invoked, calls d() on the contact form binding's givenNameField.
 */
package app.customers.edit

import app.ui.binding2.ContactFormBinding

class ViewModelTriggerI(
    val validFormAction: ContactFormBinding
) : () -> Unit {
    override fun invoke() {
        validFormAction.givenNameField.d()
    }
}

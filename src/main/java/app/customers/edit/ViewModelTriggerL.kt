/*
 * When invoked, calls d() on the contact form's emailField.
 */
package app.customers.edit

import app.ui.binding2.ContactFormBinding

class ViewModelTriggerL(
    val validFormAction: ContactFormBinding
) : () -> Unit {
    override fun invoke() {
        validFormAction.emailField.d()
    }
}

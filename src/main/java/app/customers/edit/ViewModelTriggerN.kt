/*
 * When invoked, calls d() on the contact form's phoneField.
 */
package app.customers.edit

import app.ui.binding2.ContactFormBinding

class ViewModelTriggerN(
    val validFormAction: ContactFormBinding
) : () -> Unit {
    override fun invoke() {
        validFormAction.phoneField.d()
    }
}

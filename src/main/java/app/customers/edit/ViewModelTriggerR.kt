/*
 * When invoked, calls d() on the contact form binding's nicknameField.
 */
package app.customers.edit

import app.ui.binding2.ContactFormBinding

class ViewModelTriggerR(
    val validFormAction: ContactFormBinding
) : () -> Unit {
    override fun invoke() {
        validFormAction.nicknameField.d()
    }
}

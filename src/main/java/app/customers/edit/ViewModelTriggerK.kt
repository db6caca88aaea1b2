/*
 * When invoked, calls d() on the contact form binding's familyNameField.
 */
package app.customers.edit

import app.ui.binding2.ContactFormBinding

class ViewModelTriggerK(
    val validFormAction: ContactFormBinding
) : () -> Unit {
    override fun invoke() {
        validFormAction.familyNameField.d()
    }
}

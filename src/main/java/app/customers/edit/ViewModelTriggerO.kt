/*
 * When invoked, calls d() on the contact form binding's companyField.
 */
package app.customers.edit

import app.ui.binding2.ContactFormBinding

class ViewModelTriggerO(
    val validFormAction: ContactFormBinding
) : () -> Unit {
    override fun invoke() {
        validFormAction.companyField.d()
    }
}

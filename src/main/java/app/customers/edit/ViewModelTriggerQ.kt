/*
 * When invoked, calls d() on the contact form's noteField.
 */
package app.customers.edit

import app.ui.binding2.ContactFormBinding

class ViewModelTriggerQ(
    val validFormAction: ContactFormBinding
) : () -> Unit {
    override fun invoke() {
        validFormAction.noteField.d()
    }
}

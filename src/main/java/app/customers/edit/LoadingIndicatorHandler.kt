package app.customers.edit

import app.ui.binding2.ContactFormBinding

class LoadingIndicatorHandler(
    val cancelAction: ContactFormBinding
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // Each change in loading state calls exactly one of the two button methods.
        if (isLoading) {
            cancelAction.submitButton.e()
        } else {
            cancelAction.submitButton.f()
        }
    }
}

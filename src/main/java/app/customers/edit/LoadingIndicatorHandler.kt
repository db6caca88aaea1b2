/*
 * Mirrors a loading flag onto the binding's save button: true calls showLoading and false calls
 * hideLoading.
 */
package app.customers.edit

import com.raltafen.chalkboard.databinding.FragmentCustomerEditBinding

class LoadingIndicatorHandler(
    val cancelAction: FragmentCustomerEditBinding
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            cancelAction.saveButton.showLoading()
        } else {
            cancelAction.saveButton.hideLoading()
        }
    }
}

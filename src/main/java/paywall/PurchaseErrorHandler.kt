/*
 * Wraps a RevenueCat purchase error in PurchaseException and posts it to the view model's error
 * event.
 */
package paywall

import com.revenuecat.purchases.PurchasesError
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallViewModel
import phonebook.helpers.PurchaseException

class PurchaseErrorHandler(
    private val viewModel: PaywallViewModel
) : Function1<PurchasesError, Unit> {

    override fun invoke(error: PurchasesError) {
        viewModel.errorEvent.setValue(PurchaseException(error))
    }
}

/*
 * Takes fetched RevenueCat offerings, stores the first package of the current offering on the view
 * model and applies its product, or else posts NoProductsException to the error event.
 */
package paywall

import com.revenuecat.purchases.Offerings
import com.raltafen.chalkboard.ui.onboarding.paywall.PaywallViewModel

class OfferingsHandler(
    private val viewModel: PaywallViewModel
) : Function1<Offerings, Unit> {

    override fun invoke(offerings: Offerings) {
        try {
            // A null current offering and an empty package list both end in the no-products
            // branch.
            val packageList = offerings.current?.availablePackages
            val firstPackage = packageList?.firstOrNull()
            if (firstPackage != null) {
                viewModel.selectedPackage = firstPackage
                viewModel.applyStoreProduct(firstPackage.product)
            } else {
                val error = NoProductsException()
                viewModel.errorEvent.setValue(error)
            }
        } catch (e: Exception) {
            // Any exception while reading offerings gives the same no-products error.
            val error = NoProductsException()
            viewModel.errorEvent.setValue(error)
        }
    }
}

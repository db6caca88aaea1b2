package app.deleteaccount

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import phonebook.helpers.PurchaseException

/**
 * Asks the store again whether the user's subscription still renews (as DeleteAccountCoordinatorImpl
 * reads it: the first entitlement's willRenew) and reports it on the model; clears isProcessing.
 */
class ManageSubscriptionAction(private val viewModel: ManageSubscriptionViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val customerInfo = suspendCancellableCoroutine { continuation ->
                Purchases.sharedInstance.getCustomerInfoWith(
                    onError = { continuation.resumeWith(Result.failure(PurchaseException(it))) },
                    onSuccess = { continuation.resume(it) },
                )
            }
            val renews = customerInfo.entitlements.all.values.firstOrNull()?.willRenew == true
            if (renews) viewModel.statusEvent.value = true else viewModel.navigationEvent.value = Unit
        } catch (e: Exception) {
            viewModel.errorEvent.value = e
        } finally {
            viewModel.isProcessing.value = false
        }
    }
}

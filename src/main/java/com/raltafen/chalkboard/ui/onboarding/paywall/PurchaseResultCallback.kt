/*
 * Maps the store's purchase result onto the view model's transaction state. A completed purchase
 * counts only if it leaves an active entitlement; in that case, purchases are synced and a country
 * code is required.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction

class PurchaseResultCallback(private val model: PaywallViewModel) : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        if (customerInfo.entitlements.active.isNotEmpty()) {
            Purchases.sharedInstance.syncPurchases()
            // This throws from the store callback when prepareOffer stored no status, or a status
            // without a country code.
            if(model.userStatus?.countryCode == null) {
                throw IllegalStateException("Country code should be non-null when completing paywall")
            }
            model.mutableTransactionState.value =
                PaywallViewModel.TransactionState.TRANSACTION_COMPLETED
        } else {
            model.mutableTransactionState.value =
                PaywallViewModel.TransactionState.TRANSACTION_FAILED
        }
    }

    /**
     * Every error, a user cancellation included, is reported as a failed transaction.
     */
    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        model.mutableTransactionState.value = PaywallViewModel.TransactionState.TRANSACTION_FAILED
    }
}

package com.revenuecat.purchases.google

import billing.ConsumeCallback
import com.android.billingclient.api.BillingResult
import functions.DefinitionFunction

// Adapts a two-argument function to the consume response callback interface.
internal class ConsumeResponseListenerSamWrapper(
    private val function: DefinitionFunction
) : ConsumeCallback {
    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        // Both arguments pass through unchanged and in order; exceptions from the function
        // propagate to the caller.
        function.invoke(billingResult, purchaseToken)
    }
}

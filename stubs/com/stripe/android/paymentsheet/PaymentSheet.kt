// Stand-in for Stripe's PaymentSheet (Stripe's Android SDK is not served whole here): the sheet is
// created with its result callback; presenting a setup intent collects no card (there is no Stripe
// here), so the sheet ends as the user closing it: Canceled. Nothing here takes a payment.
package com.stripe.android.paymentsheet

import androidx.activity.ComponentActivity

class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: PaymentSheetResultCallback
) {
    class Configuration(val merchantDisplayName: String, val customer: CustomerConfiguration? = null)

    class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration) {
        callback.onPaymentSheetResult(PaymentSheetResult.Canceled)
    }
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

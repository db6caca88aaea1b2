// Stand-in for Stripe's PaymentSheet (Stripe's Android SDK is not served whole here): the sheet is
// created with its result callback; nothing here takes a payment.
package com.stripe.android.paymentsheet

import androidx.activity.ComponentActivity

class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: PaymentSheetResultCallback
)

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

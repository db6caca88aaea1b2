// Stand-in for Stripe's PaymentSheet (Stripe's Android SDK is not served whole here): the sheet is
// created with its result callback. Presenting a setup intent shows no form: the card a user types into
// the sheet is none (the user closes it: Canceled) unless test code types one ([typedCard]); a typed card
// confirms the setup intent with Stripe, whose servers the backend stand-in's store stands in for (the card
// becomes the business's card on file), and the sheet ends Completed. Nothing here takes a payment.
package com.stripe.android.paymentsheet

import androidx.activity.ComponentActivity
import backend.BackendServer

class PaymentSheet(
    private val activity: ComponentActivity,
    private val callback: PaymentSheetResultCallback
) {
    class Configuration(val merchantDisplayName: String, val customer: CustomerConfiguration? = null)

    class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    /** A card as typed into the sheet: its number and its expiry (MM/YY). */
    class Card(val number: String, val expiry: String)

    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration) {
        val card = typedCard ?: return callback.onPaymentSheetResult(PaymentSheetResult.Canceled)
        typedCard = null
        BackendServer.store.confirmSetupIntent(setupIntentClientSecret, card.number, card.expiry)
        callback.onPaymentSheetResult(PaymentSheetResult.Completed)
    }

    companion object {
        /** The card the user types into the next sheet presented: none unless test code sets one (used once). */
        @JvmStatic var typedCard: Card? = null
    }
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

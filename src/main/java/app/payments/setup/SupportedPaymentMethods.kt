/*
 * Function object returning a fixed set of payment method identifier strings; INSTANCE is a shared
 * ready-made instance.
 */
package app.payments.setup

class SupportedPaymentMethods : () -> Set<String> {
    override fun invoke(): Set<String> {
        // Builds a new set on each call, and setOf keeps the iteration order as listed.
        return setOf(
            "card",
            "bancontact",
            "sofort",
            "ideal",
            "sepa_debit",
            "eps",
            "giropay",
            "p24",
            "klarna",
            "paypal",
            "afterpay_clearpay",
            "us_bank_account",
            "affirm",
            "revolut_pay",
            "mobilepay",
            "zip",
            "au_becs_debit",
            "upi",
            "cashapp"
        )
    }

    companion object {
        val INSTANCE = SupportedPaymentMethods()
    }
}

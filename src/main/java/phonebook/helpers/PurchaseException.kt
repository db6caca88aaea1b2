/*
 * Wraps a purchases error as a throwable, keeping its message as the throwable message and
 * exposing its code and underlying message to callers that catch it.
 */
package phonebook.helpers

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode

class PurchaseException(purchasesError: PurchasesError) : Throwable(purchasesError.message) {

    val errorCode: PurchasesErrorCode = purchasesError.code

    val underlyingErrorMessage: String? =
        purchasesError.underlyingErrorMessage
}

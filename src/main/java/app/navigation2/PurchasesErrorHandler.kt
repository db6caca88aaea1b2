/*
 * Adapts a purchases library error callback into a Throwable callback by wrapping each
 * PurchasesError in a PurchaseException.
 */
package app.navigation2

import com.revenuecat.purchases.PurchasesError
import phonebook.helpers.PurchaseException

class PurchasesErrorHandler(private val onError: (Throwable) -> Unit) :
    (PurchasesError) -> Unit {
    override fun invoke(customerError: PurchasesError) {
        onError(PurchaseException(purchasesError = customerError))
    }
}

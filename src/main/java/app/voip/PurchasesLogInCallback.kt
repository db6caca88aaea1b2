/*
 * Bridges RevenueCat's logIn callback to a suspended coroutine. On success it records the login in
 * the owner's flag and settings, tags the shared Purchases instance with user and business
 * attributes, and then resumes. On failure it resumes with a PurchaseException.
 */
package app.voip

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import phonebook.helpers.PurchaseException

class PurchasesLogInCallback(
    private val continuation: CancellableContinuation<Unit>,
    private val owner: UserStatusChecker,
    private val purchasingUser: String?,
    private val businessId: String?,
) : LogInCallback {
    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) {
        // Cleared before resuming, so after a successful login only loggedInToRevenueCat keeps
        // fetchUserStatus from logging in again.
        owner.syncScheduled = false
        owner.settings.loggedInToRevenueCat = true
        Purchases.sharedInstance.setAttributes(
            mapOf(
                "purchasing_user" to purchasingUser,
                "business" to businessId
            )
        )
        continuation.resume(Unit)
    }

    override fun onError(error: PurchasesError) {
        continuation.resumeWithException(PurchaseException(error))
    }
}

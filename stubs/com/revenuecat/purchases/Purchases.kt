// Stand-in for RevenueCat's Purchases SDK (billing can't run here): a store that answers unpaid.
// The app user logs in and out; nothing is ever bought, so no entitlement is active. Only test code
// may install a paid store (a subclass set as sharedInstance).
package com.revenuecat.purchases

import android.app.Activity
import com.revenuecat.purchases.interfaces.LogInCallback
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreProduct

open class Purchases {
    var appUserID: String = "\$RCAnonymousID"
        protected set

    private val attributes = mutableMapOf<String, String?>()

    /** What the store knows of the current user: unpaid, no entitlements. */
    open fun customerInfo(): CustomerInfo = CustomerInfo(appUserID, EntitlementInfos(emptyMap()))

    open fun logIn(newAppUserID: String, callback: LogInCallback) {
        val created = appUserID != newAppUserID
        appUserID = newAppUserID
        callback.onReceived(customerInfo(), created)
    }

    open fun logOut() {
        appUserID = "\$RCAnonymousID"
        attributes.clear()
    }

    fun setAttributes(attributes: Map<String, String?>) {
        this.attributes.putAll(attributes)
    }

    /** The stand-in's catalogue: one monthly subscription with a week's free trial. */
    open fun offerings(): Offerings? {
        val product = StoreProduct("chalkboard_standard_monthly", "P1M", "P1W", "GBP", "£12.00")
        val offering = Offering("default", listOf(Package("\$rc_monthly", "default", product)))
        return Offerings(offering, mapOf(offering.identifier to offering))
    }

    /** Billing can't run here: every purchase is refused and nothing is bought. */
    open fun purchasePackage(activity: Activity, packageToPurchase: Package, callback: PurchaseCallback) {
        callback.onError(PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "billing is not available"), false)
    }

    /** Nothing was bought in this store, so there is nothing to restore. */
    open fun syncPurchases() {}

    companion object {
        @JvmStatic
        var sharedInstance: Purchases = Purchases()
    }
}

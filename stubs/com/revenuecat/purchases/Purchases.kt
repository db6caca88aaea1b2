// Stand-in for RevenueCat's Purchases SDK (billing can't run here): a store that answers unpaid.
// The app user logs in and out; nothing is ever bought, so no entitlement is active. Only test code
// may install a paid store (a subclass set as sharedInstance).
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.LogInCallback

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

    /** Nothing was bought in this store, so there is nothing to restore. */
    open fun syncPurchases() {}

    companion object {
        @JvmStatic
        var sharedInstance: Purchases = Purchases()
    }
}

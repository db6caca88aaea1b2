// Stand-in for RevenueCat's offerings (see Purchases.kt): what the store offers, from the
// stand-in's own catalogue.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Package(val identifier: String, val offering: String, val product: StoreProduct)

/** Kotlin-style callbacks over the store's answers, as RevenueCat's extensions offer them. */
fun Purchases.getOfferingsWith(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
    val offerings = offerings()
    if (offerings == null) onError(PurchasesError(PurchasesErrorCode.StoreProblemError)) else onSuccess(offerings)
}

fun Purchases.getCustomerInfoWith(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
    onSuccess(customerInfo())
}

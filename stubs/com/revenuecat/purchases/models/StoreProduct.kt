// Stand-in for RevenueCat's store product and transaction (see ../Purchases.kt).
package com.revenuecat.purchases.models

/** Periods are ISO 8601 (P1M, P1W); originalPrice is formatted with its currency symbol. */
class StoreProduct(
    val productId: String,
    val subscriptionPeriod: String?,
    val freeTrialPeriod: String?,
    val priceCurrencyCode: String,
    val originalPrice: String?,
)

class StoreTransaction(val productIds: List<String>, val purchaseTime: Long)

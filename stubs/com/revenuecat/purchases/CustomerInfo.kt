// Stand-in for RevenueCat's CustomerInfo (see Purchases.kt): the user's entitlements.
package com.revenuecat.purchases

import java.util.Date

/**
 * Only these two fields; RevenueCat's also lists active subscriptions.
 */
class CustomerInfo(val originalAppUserId: String, val entitlements: EntitlementInfos)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
}

class EntitlementInfo(
    val identifier: String,
    val isActive: Boolean,
    val periodType: PeriodType,
    val expirationDate: Date?,
    val willRenew: Boolean = false,
)

enum class PeriodType { NORMAL, INTRO, TRIAL }

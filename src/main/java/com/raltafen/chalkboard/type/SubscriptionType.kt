/*
 * Holds STRIPE and REVENUE_CAT as raw strings. safeValueOf maps any string besides these two, and
 * UNKNOWN__ itself, to UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class SubscriptionType(
    override val rawValue: String
) : EnumValue {
    STRIPE("STRIPE"),
    REVENUE_CAT("REVENUE_CAT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): SubscriptionType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

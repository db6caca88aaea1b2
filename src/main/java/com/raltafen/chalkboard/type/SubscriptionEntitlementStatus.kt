/*
 * Lists six subscription states as raw strings plus UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class SubscriptionEntitlementStatus(
    override val rawValue: String
) : EnumValue {
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE"),
    CANCELLED("CANCELLED"),
    EXPIRED("EXPIRED"),
    PAST_DUE("PAST_DUE"),
    TRIALING("TRIALING"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Uses an exact rawValue match, so "PAST_DUE" gives PAST_DUE while "past_due" or any
         * unlisted state gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): SubscriptionEntitlementStatus =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

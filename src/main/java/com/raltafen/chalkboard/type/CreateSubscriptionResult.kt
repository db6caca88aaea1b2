/*
 * Apollo enum for a subscription-creation result: SUCCESS, ERROR or UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class CreateSubscriptionResult(override val rawValue: String) : EnumValue {
    SUCCESS("SUCCESS"),

    ERROR("ERROR"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Takes a non-null string, and any value without an exact rawValue match, such as
         * "success", becomes UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): CreateSubscriptionResult =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

/*
 * Apollo enum of device platforms; UNKNOWN is a listed server value, while UNKNOWN__ is the
 * fallback.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class DevicePlatform(override val rawValue: String) : EnumValue {
    IOS("IOS"),

    ANDROID("ANDROID"),

    WEB("WEB"),

    UNKNOWN("UNKNOWN"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Input "UNKNOWN" returns UNKNOWN, while anything unmatched, such as "android", returns
         * UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): DevicePlatform =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

/*
 * Maps out-of-hours auto-reply status strings to ENABLED, DISABLED or UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

/**
 * Status of the out of hours auto reply
 */
enum class OutOfHoursAutoReplyStatus(override val rawValue: String) : EnumValue {
    ENABLED("ENABLED"),

    DISABLED("DISABLED"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Compares rawValue exactly against each constant in declaration order; a null argument
         * matches nothing and yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String?): OutOfHoursAutoReplyStatus = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}

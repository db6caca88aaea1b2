/*
 * Maps auto-reply status strings to ENABLED, DISABLED or UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class AutoReplyStatus(override val rawValue: String) : EnumValue {
    ENABLED("ENABLED"),

    DISABLED("DISABLED"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Case-sensitive lookup by rawValue; null or any unmatched string, such as "enabled",
         * returns UNKNOWN__ instead of throwing.
         */
        fun fromRawValue(rawValue: String?): AutoReplyStatus = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}

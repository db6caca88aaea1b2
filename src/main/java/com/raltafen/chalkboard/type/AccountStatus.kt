/*
 * Maps account status strings to ACTIVE, FROZEN or UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class AccountStatus(override val rawValue: String) : EnumValue {
    ACTIVE("ACTIVE"),

    FROZEN("FROZEN"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match, so "FROZEN" gives FROZEN, while "frozen" or null gives
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String?): AccountStatus = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}

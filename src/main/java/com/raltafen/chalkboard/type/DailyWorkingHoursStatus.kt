/*
 * Maps a day's working-hours status string to ENABLED, DISABLED or UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class DailyWorkingHoursStatus(override val rawValue: String) : EnumValue {
    ENABLED("ENABLED"),

    DISABLED("DISABLED"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match on rawValue; null or a string not listed here returns
         * UNKNOWN__.
         */
        fun fromRawValue(rawValue: String?): DailyWorkingHoursStatus = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}

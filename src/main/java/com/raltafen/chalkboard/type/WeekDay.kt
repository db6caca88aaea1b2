/*
 * Holds the seven days as raw strings plus UNKNOWN__. safeValueOf maps any other string, such as
 * "Monday", to UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class WeekDay(
    override val rawValue: String
) : EnumValue {
    /**
     * SUNDAY comes first, so ordinal 0 is SUNDAY, unlike java.time.DayOfWeek, which starts at
     * MONDAY.
     */
    SUNDAY("SUNDAY"),
    MONDAY("MONDAY"),
    TUESDAY("TUESDAY"),
    WEDNESDAY("WEDNESDAY"),
    THURSDAY("THURSDAY"),
    FRIDAY("FRIDAY"),
    SATURDAY("SATURDAY"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): WeekDay =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

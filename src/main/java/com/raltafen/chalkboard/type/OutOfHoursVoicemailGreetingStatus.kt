/*
 * Holds ENABLED and DISABLED as raw strings; safeValueOf turns any other string into UNKNOWN__
 * instead of throwing, as valueOf would.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class OutOfHoursVoicemailGreetingStatus(
    override val rawValue: String
) : EnumValue {
    ENABLED("ENABLED"),
    DISABLED("DISABLED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): OutOfHoursVoicemailGreetingStatus =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

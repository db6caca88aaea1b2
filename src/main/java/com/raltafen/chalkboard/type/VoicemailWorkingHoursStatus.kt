/*
 * Holds ENABLED and DISABLED as raw strings. safeValueOf maps any other string, including
 * lower-case forms, to UNKNOWN__ instead of throwing.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class VoicemailWorkingHoursStatus(
    override val rawValue: String
) : EnumValue {
    ENABLED("ENABLED"),
    DISABLED("DISABLED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): VoicemailWorkingHoursStatus =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

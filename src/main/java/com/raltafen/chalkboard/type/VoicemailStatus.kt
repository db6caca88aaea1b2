/*
 * Holds ENABLED and DISABLED as raw strings. safeValueOf maps any other string, such as "enabled",
 * to UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class VoicemailStatus(
    override val rawValue: String
) : EnumValue {
    ENABLED("ENABLED"),
    DISABLED("DISABLED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): VoicemailStatus =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

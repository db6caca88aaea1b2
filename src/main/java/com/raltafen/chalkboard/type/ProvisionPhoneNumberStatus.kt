/*
 * Holds ALLOWED and NOT_ALLOWED as raw strings. safeValueOf maps any other string, including
 * lower-case forms such as "allowed", to UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class ProvisionPhoneNumberStatus(
    override val rawValue: String
) : EnumValue {
    ALLOWED("ALLOWED"),
    NOT_ALLOWED("NOT_ALLOWED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): ProvisionPhoneNumberStatus =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

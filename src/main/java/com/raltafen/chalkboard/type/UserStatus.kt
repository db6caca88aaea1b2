/*
 * Holds ACTIVE, PENDING and SUSPENDED as raw strings. safeValueOf matches case-sensitively and
 * maps anything else to UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class UserStatus(
    override val rawValue: String
) : EnumValue {
    ACTIVE("ACTIVE"),
    PENDING("PENDING"),
    SUSPENDED("SUSPENDED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): UserStatus =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

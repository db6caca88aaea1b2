/*
 * Holds OWNER, ADMIN and USER as raw strings. safeValueOf maps any other string, such as "admin",
 * to UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class UserRole(
    override val rawValue: String
) : EnumValue {
    OWNER("OWNER"),
    ADMIN("ADMIN"),
    USER("USER"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        fun safeValueOf(rawValue: String): UserRole =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

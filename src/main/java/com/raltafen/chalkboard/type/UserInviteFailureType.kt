/*
 * Lists four invite failure causes as raw strings plus UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class UserInviteFailureType(
    override val rawValue: String
) : EnumValue {
    USER_ALREADY_EXISTS("USER_ALREADY_EXISTS"),
    USER_ALREADY_EXISTS_IN_WORKSPACE("USER_ALREADY_EXISTS_IN_WORKSPACE"),
    BAD_USER_INPUT("BAD_USER_INPUT"),
    FORBIDDEN_ROLE("FORBIDDEN_ROLE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Scans the constants in order for an exact rawValue match, so "BAD_USER_INPUT" gives
         * BAD_USER_INPUT and any cause not listed gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): UserInviteFailureType =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

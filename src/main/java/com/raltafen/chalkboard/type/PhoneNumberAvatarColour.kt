/*
 * Lists eight colour names, each stored as a raw string equal to its constant name, plus UNKNOWN__
 * as the fallback.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class PhoneNumberAvatarColour(
    override val rawValue: String
) : EnumValue {
    GREY("GREY"),
    GREEN("GREEN"),
    TURQUOISE("TURQUOISE"),
    BLUE("BLUE"),
    PURPLE("PURPLE"),
    VIOLET("VIOLET"),
    RED("RED"),
    YELLOW("YELLOW"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Matches rawValue exactly and case-sensitively in declaration order, so "green" gives
         * UNKNOWN__ and not GREEN.
         */
        fun safeValueOf(rawValue: String): PhoneNumberAvatarColour =
            values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}

/*
 * Holds RANGE, BINARY and UNSPECIFIED as raw strings. UNSPECIFIED is a value of its own and is not
 * the UNKNOWN__ fallback.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class ReviewRatingType(
    override val rawValue: String
) : EnumValue {
    RANGE("RANGE"),
    BINARY("BINARY"),
    UNSPECIFIED("UNSPECIFIED"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

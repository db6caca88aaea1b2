package com.raltafen.chalkboard.type

import codec.RawEnum

enum class ReviewRatingType(
    override val rawValue: String
) : RawEnum {
    RANGE("RANGE"),
    BINARY("BINARY"),
    /**
     * UNSPECIFIED is a real raw value, distinct from UNKNOWN__, and sorts before it.
     */
    UNSPECIFIED("UNSPECIFIED"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

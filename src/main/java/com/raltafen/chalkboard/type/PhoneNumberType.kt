package com.raltafen.chalkboard.type

import codec.RawEnum

enum class PhoneNumberType(
    override val rawValue: String
) : RawEnum {
    LOCAL("LOCAL"),
    MOBILE("MOBILE"),
    UNKNOWN__("UNKNOWN__");

    /**
     * No safeValueOf for this type; the companion is an empty extension point.
     */
    companion object
}

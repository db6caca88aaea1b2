package com.raltafen.chalkboard.type

import codec.RawEnum

enum class PhoneNumberAllocationMethod(
    override val rawValue: String
) : RawEnum {
    PICK_OWN("PICK_OWN"),
    /**
     * NONE is a declared method, not the UNKNOWN__ fallback.
     */
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

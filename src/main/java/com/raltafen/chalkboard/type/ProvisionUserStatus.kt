package com.raltafen.chalkboard.type

import codec.RawEnum

enum class ProvisionUserStatus(
    override val rawValue: String
) : RawEnum {
    ALLOWED("ALLOWED"),
    NOT_ALLOWED("NOT_ALLOWED"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Same raw strings as ProvisionPhoneNumberStatus, but a separate type without safeValueOf.
     */
    companion object
}

package com.raltafen.chalkboard.type

import codec.RawEnum

enum class ProvisionPhoneNumberStatus(
    override val rawValue: String
) : RawEnum {
    ALLOWED("ALLOWED"),
    NOT_ALLOWED("NOT_ALLOWED"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Empty companion, so no helper maps unlisted strings to UNKNOWN__ here.
     */
    companion object
}

package com.raltafen.chalkboard.type

import codec.RawEnum

enum class ReviewPlatformVendor(
    override val rawValue: String
) : RawEnum {
    GOOGLE("GOOGLE"),
    FACEBOOK("FACEBOOK"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Only GOOGLE and FACEBOOK are listed; no lookup helper maps other strings.
     */
    companion object
}

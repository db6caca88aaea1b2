/*
 * Holds GOOGLE and FACEBOOK as raw strings plus UNKNOWN__; the empty companion declares no lookup.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class ReviewPlatformVendor(
    override val rawValue: String
) : EnumValue {
    GOOGLE("GOOGLE"),
    FACEBOOK("FACEBOOK"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

/*
 * Holds LOCAL and MOBILE as raw strings plus UNKNOWN__; the empty companion declares no lookup.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class PhoneNumberType(
    override val rawValue: String
) : EnumValue {
    LOCAL("LOCAL"),
    MOBILE("MOBILE"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

/*
 * Holds PICK_OWN and NONE as raw strings plus UNKNOWN__; the empty companion declares no lookup.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class PhoneNumberAllocationMethod(
    override val rawValue: String
) : EnumValue {
    PICK_OWN("PICK_OWN"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

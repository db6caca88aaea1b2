/*
 * Holds ALLOWED and NOT_ALLOWED as raw strings plus UNKNOWN__; the empty companion declares no
 * lookup.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class ProvisionUserStatus(
    override val rawValue: String
) : EnumValue {
    ALLOWED("ALLOWED"),
    NOT_ALLOWED("NOT_ALLOWED"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

/*
 * Holds ALL, SOME and NONE as raw strings plus UNKNOWN__; the empty companion declares no lookup.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class SharedWithStrategy(
    override val rawValue: String
) : EnumValue {
    ALL("ALL"),
    SOME("SOME"),
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

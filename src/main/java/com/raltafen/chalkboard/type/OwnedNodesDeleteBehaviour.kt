/*
 * Holds TRANSFER and PURGE as raw strings plus UNKNOWN__; the empty companion declares no lookup.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class OwnedNodesDeleteBehaviour(
    override val rawValue: String
) : EnumValue {
    TRANSFER("TRANSFER"),
    PURGE("PURGE"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

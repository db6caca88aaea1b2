package com.raltafen.chalkboard.type

import codec.RawEnum

enum class OwnedNodesDeleteBehaviour(
    override val rawValue: String
) : RawEnum {
    TRANSFER("TRANSFER"),
    PURGE("PURGE"),
    UNKNOWN__("UNKNOWN__");

    /**
     * No safeValueOf here; the empty companion still permits companion extensions.
     */
    companion object
}

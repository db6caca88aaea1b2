package com.raltafen.chalkboard.type

import codec.RawEnum

enum class SharedWithStrategy(
    override val rawValue: String
) : RawEnum {
    ALL("ALL"),
    SOME("SOME"),
    /**
     * NONE is a declared strategy string, distinct from the UNKNOWN__ placeholder.
     */
    NONE("NONE"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

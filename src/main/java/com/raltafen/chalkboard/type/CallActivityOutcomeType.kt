package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

/**
 * Outcome of the call activity
 */
enum class CallActivityOutcomeType(override val rawValue: String) : EnumValue {
    /**
     * Answered
     */
    ANSWERED("ANSWERED"),

    /**
     * Missed
     */
    MISSED("MISSED"),

    /**
     * Failed
     */
    FAILED("FAILED"),

    /**
     * An enum value that cannot be represented in this schema version
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    /**
     * This companion declares no lookup, so unlike AccountStatus there is no UNKNOWN__ fallback
     * helper here.
     */
    companion object {
    }
}

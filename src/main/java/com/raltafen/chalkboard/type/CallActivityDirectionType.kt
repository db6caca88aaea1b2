package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

/**
 * Direction of the call activity
 */
enum class CallActivityDirectionType(override val rawValue: String) : EnumValue {
    /**
     * Outbound
     */
    OUTBOUND("OUTBOUND"),

    /**
     * Inbound
     */
    INBOUND("INBOUND"),

    /**
     * An enum value that cannot be represented in this schema version
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    /**
     * Declares no fromRawValue, unlike AccountStatus, so nothing here maps raw strings to
     * constants.
     */
    companion object {
    }
}

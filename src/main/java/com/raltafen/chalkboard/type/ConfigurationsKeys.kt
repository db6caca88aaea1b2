package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

/**
 * These represent the keys that are used to extract configurations values
 */
enum class ConfigurationsKeys(override val rawValue: String) : EnumValue {
    FILE_UPLOAD("FILE_UPLOAD"),

    AVATAR_UPLOAD("AVATAR_UPLOAD"),

    /**
     * Raw values are the keys used to look up configurations, so changing a rawValue changes the
     * lookup.
     */
    CALL_GREETING_UPLOAD("CALL_GREETING_UPLOAD"),

    /**
     * An enum value that cannot be represented in this schema version
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
    }
}

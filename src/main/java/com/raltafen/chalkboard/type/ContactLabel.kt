package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

/**
 * Raw values are lowercase while constant names are uppercase, so serialize with rawValue, not
 * name.
 */
enum class ContactLabel(override val rawValue: String) : EnumValue {
    /**
     * Main
     */
    MAIN("main"),

    /**
     * Personal
     */
    PERSONAL("personal"),

    /**
     * Work
     */
    WORK("work"),

    /**
     * Home
     */
    HOME("home"),

    /**
     * Other
     */
    OTHER("other"),

    /**
     * An enum value that cannot be represented in this schema version
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
    }
}

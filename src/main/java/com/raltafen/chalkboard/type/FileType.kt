/*
 * Apollo enum of uploaded file kinds, with UNKNOWN__ for server values outside this list.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class FileType(override val rawValue: String) : EnumValue {
    MMS("MMS"),

    AVATAR("AVATAR"),

    CALL_GREETING("CALL_GREETING"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
    }
}

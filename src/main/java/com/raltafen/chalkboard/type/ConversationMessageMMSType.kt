/*
 * Apollo enum of MMS attachment kinds in a conversation message; server values not listed here map
 * to UNKNOWN__.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class ConversationMessageMMSType(override val rawValue: String) : EnumValue {
    PHOTO("PHOTO"),

    VIDEO("VIDEO"),

    VOICE_NOTE("VOICE_NOTE"),

    DOCUMENT("DOCUMENT"),

    CONTACT("CONTACT"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
    }
}

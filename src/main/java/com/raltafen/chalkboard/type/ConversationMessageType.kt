/*
 * Apollo enum of conversation message kinds, covering text, review, number-change, call, voicemail
 * and media entries, with UNKNOWN__ as the fallback.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class ConversationMessageType(override val rawValue: String) : EnumValue {
    FREE_TEXT("FREE_TEXT"),

    REVIEW_REQUEST("REVIEW_REQUEST"),

    REVIEW_RECEIVED("REVIEW_RECEIVED"),

    NUMBER_CHANGED("NUMBER_CHANGED"),

    MISSED_CALL("MISSED_CALL"),

    ANSWERED_CALL("ANSWERED_CALL"),

    PLACED_CALL("PLACED_CALL"),

    VOICEMAIL("VOICEMAIL"),

    PHOTO("PHOTO"),

    VIDEO("VIDEO"),

    DOCUMENT("DOCUMENT"),

    VOICE_NOTE("VOICE_NOTE"),

    CONTACT("CONTACT"),

    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Scans all 14 constants and compares rawValue exactly, so "VOICEMAIL" returns VOICEMAIL,
         * while null or "voicemail" returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String?): ConversationMessageType = values().firstOrNull {
            it.rawValue == rawValue
        } ?: UNKNOWN__
    }
}

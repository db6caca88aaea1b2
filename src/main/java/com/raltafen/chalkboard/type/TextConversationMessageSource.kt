/*
 * Holds three message-origin values as raw strings plus UNKNOWN__; the empty companion declares no
 * lookup of its own.
 */
package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class TextConversationMessageSource(
    override val rawValue: String
) : EnumValue {
    BROADCAST("BROADCAST"),
    MISSED_CALL_AUTO_REPLY("MISSED_CALL_AUTO_REPLY"),
    WORKING_HOURS_AUTO_REPLY("WORKING_HOURS_AUTO_REPLY"),
    UNKNOWN__("UNKNOWN__");

    companion object
}

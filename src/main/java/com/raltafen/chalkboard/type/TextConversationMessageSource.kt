package com.raltafen.chalkboard.type

import codec.RawEnum

enum class TextConversationMessageSource(
    override val rawValue: String
) : RawEnum {
    BROADCAST("BROADCAST"),
    MISSED_CALL_AUTO_REPLY("MISSED_CALL_AUTO_REPLY"),
    WORKING_HOURS_AUTO_REPLY("WORKING_HOURS_AUTO_REPLY"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Without safeValueOf here, enum valueOf throws on names outside these four.
     */
    companion object
}

package com.raltafen.chalkboard.type

import codec.RawEnum

enum class VoicemailWorkingHoursStatus(
    override val rawValue: String
) : RawEnum {
    ENABLED("ENABLED"),
    DISABLED("DISABLED"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Empty companion; no safeValueOf, unlike VoicemailStatus and VoicemailTranscriptionStatus.
     */
    companion object
}

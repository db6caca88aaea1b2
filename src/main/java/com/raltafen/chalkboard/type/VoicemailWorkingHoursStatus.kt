package com.raltafen.chalkboard.type

import com.apollographql.apollo.api.EnumValue

enum class VoicemailWorkingHoursStatus(
    override val rawValue: String
) : EnumValue {
    ENABLED("ENABLED"),
    DISABLED("DISABLED"),
    UNKNOWN__("UNKNOWN__");

    /**
     * Empty companion; no safeValueOf, unlike VoicemailStatus and VoicemailTranscriptionStatus.
     */
    companion object
}

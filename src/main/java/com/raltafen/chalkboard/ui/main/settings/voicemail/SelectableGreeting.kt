/*
 * Pairs a greeting with its type and its selection and on/off flags, and derives display state
 * from them. For example, if the greeting is selected only for missed calls, the badges show and
 * the set button stays enabled.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SelectableGreeting(
    val voicemailGreeting: VoicemailGreeting,
    val type: VoicemailViewModel.GreetingType,
    val selectedForMissedCalls: Boolean,
    val selectedForOutOfHours: Boolean,
    val isMissedCallVoicemailOn: Boolean,
    val isOutOfHoursVoicemailOn: Boolean,
    val hasOtherGreetings: Boolean
) : Serializable {

    val missedCallBadgeDisabled get() = !isMissedCallVoicemailOn
    val outOfHoursBadgeDisabled get() = !isOutOfHoursVoicemailOn

    val canSetMissedCallGreeting get() = !selectedForMissedCalls
    val canSetOutOfHorusGreeting get() = !selectedForOutOfHours
    val badgeContainerIsVisible get() = selectedForOutOfHours || selectedForMissedCalls
    /**
     * The set button is disabled only when the greeting is already selected for both missed calls
     * and out of hours.
     */
    val setButtonIsEnabled get() = !selectedForMissedCalls || !selectedForOutOfHours

    val setGreetingIsVisible get() = hasOtherGreetings
}

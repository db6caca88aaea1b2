/*
 * Holds one voicemail greeting: its id, name, url, editable flag and flags for missed-call and
 * out-of-hours use. It is Serializable and can be built directly or from a
 * VoicemailGreetingFragment.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import androidx.annotation.Keep
import conversation.VoicemailGreetingFragment
import java.io.Serializable

@Keep
data class VoicemailGreeting(
    val id: String?,
    val name: String,
    val url: String,
    val enabledForMissedCalls: Boolean,
    val enabledForOutOfHours: Boolean,
    val editable: Boolean
) : Serializable {

    /**
     * Copies the fragment field by field; enabledForOutOfHours takes the fragment's
     * isEnabledForWorkingHours value.
     */
    constructor(voicemailGreetingFragment: VoicemailGreetingFragment) : this(
        voicemailGreetingFragment.id,
        voicemailGreetingFragment.name,
        voicemailGreetingFragment.url,
        voicemailGreetingFragment.isEnabledForMissedCalls,
        voicemailGreetingFragment.isEnabledForWorkingHours,
        voicemailGreetingFragment.editable
    )
}

/*
 * Sets the fragment's emptyText view to a label that sums up a voicemail's status together with
 * its working-hours status. A null voicemail or a missing binding leaves the view unchanged.
 */
package app.phonenumber

import app.graphql.FetchPhoneNumberByNodeIdQuery
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.VoicemailStatus
import com.raltafen.chalkboard.type.VoicemailWorkingHoursStatus
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

internal class VoicemailStatusTextSetter(private val fragment: PhoneNumberSettingsFragment) :
    (FetchPhoneNumberByNodeIdQuery.Voicemail?) -> Unit {

    override fun invoke(voicemail: FetchPhoneNumberByNodeIdQuery.Voicemail?) {
        voicemail?.let {
            val emptyText = fragment.contentBinding?.emptyText
            val voicemailStatus = it.voicemailStatus
            val workingHoursStatus = it.voicemailWorkingHoursStatus
            // Both ENABLED shows on, voicemail alone shows on missed calls, working hours alone
            // shows on out of hours, and any other pair, including null statuses, shows off.
            when {
                voicemailStatus == VoicemailStatus.ENABLED &&
                        workingHoursStatus == VoicemailWorkingHoursStatus.ENABLED ->
                    emptyText?.text = fragment.getString(R.string.on)
                voicemailStatus == VoicemailStatus.ENABLED &&
                        workingHoursStatus == VoicemailWorkingHoursStatus.DISABLED ->
                    emptyText?.text = fragment.getString(R.string.on_missed_calls)
                voicemailStatus == VoicemailStatus.DISABLED &&
                        workingHoursStatus == VoicemailWorkingHoursStatus.ENABLED ->
                    emptyText?.text = fragment.getString(R.string.on_out_of_hours)
                else -> emptyText?.text = fragment.getString(R.string.off)
            }
        }
    }
}

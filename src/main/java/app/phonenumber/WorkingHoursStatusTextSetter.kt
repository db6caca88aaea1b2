/*
 * Shows on in the fragment's captionText when working hours are ENABLED, and off for any other
 * status, including null. Nothing changes when the binding is absent.
 */
package app.phonenumber

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.type.WorkingHoursStatus
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

internal class WorkingHoursStatusTextSetter(private val fragment: PhoneNumberSettingsFragment) :
    (WorkingHoursStatus?) -> Unit {

    override fun invoke(status: WorkingHoursStatus?) {
        fragment.contentBinding?.captionText?.text = when (status) {
            WorkingHoursStatus.ENABLED -> fragment.getString(R.string.on)
            else -> fragment.getString(R.string.off)
        }
    }
}

/*
 * Turns a MakeCallMode into a VoIP call through VoipCallHandler. A customer mode supplies the
 * primary phone, name and initials, and a phone number mode supplies only the number with an empty
 * name and initials. Null or any other mode places no call.
 */
package app.navigation2

import androidx.fragment.app.Fragment
import com.raltafen.chalkboard.models.MakeCallMode
import phonebook.helpers.initialsOf
import app.voip.VoipCallHandler

class VoipCallNavigatorImpl(
    private val voipCallHandler: VoipCallHandler,
) : CallLauncher {

    override fun makeCall(fragment: Fragment, mode: MakeCallMode?) {
        when (mode) {
            is MakeCallMode.CustomerMode -> {
                val phone = mode.customer.getPrimaryPhone()
                // A missing full name becomes an empty string.
                val name = mode.customer.getFullName() ?: ""
                val initial = mode.customer.initialsOf()
                voipCallHandler.placeCall(fragment, phone, name, initial)
            }

            is MakeCallMode.PhoneNumberMode ->
                voipCallHandler.placeCall(fragment, mode.phoneNumber, "", "")

            else -> Unit
        }
    }
}

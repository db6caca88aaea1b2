/*
 * Copies a loaded name into searchField. A null name, or a missing binding after the view is gone,
 * leaves the field as it is.
 */
package app.phonenumber2

import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import com.raltafen.chalkboard.databinding.FragmentPhoneNumberDetailsBinding

class PhoneNumberDetailsNameBinder(
    private val fragment: PhoneNumberDetailsFragment
) : (String?) -> Unit {
    override fun invoke(name: String?) {
        if (name != null) {
            (fragment.contentBinding as FragmentPhoneNumberDetailsBinding?)?.let {
                it.searchField.setText(name)
            }
        }
    }
}

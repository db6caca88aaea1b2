/*
 * Fills the icon list on the phone-number-details screen, then reselects the icon saved in the
 * view model.
 */
package app.phonenumber2

import app.business.model.PhoneNumberIcon
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment

class PhoneNumberDetailsIconsBinder(
    private val fragment: PhoneNumberDetailsFragment
) : (List<PhoneNumberIcon>) -> Unit {
    override fun invoke(icons: List<PhoneNumberIcon>) {
        fragment.iconsAdapter.setItems(icons)
        val avatarIcon = fragment.phoneNumberDetailsViewModel.avatarIcon
        // The icon is found by key. A null avatarIcon or no matching key leaves the adapter's own
        // selection in place.
        val index = if (avatarIcon != null) {
            icons.indexOfFirst { avatarIcon == it.key }
        } else {
            -1
        }
        if (index != -1) {
            fragment.iconsAdapter.selectItem(index)
        }
    }
}

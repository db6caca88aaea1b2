/*
 * Hands the PhoneNumberIcon list straight to coloursAdapter on the add-details screen, with no
 * selection or visibility changes.
 */
package app.phonenumber2

import app.business.model.PhoneNumberIcon
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment

class AddPhoneNumberDetailsIconsBinder(
    private val fragment: AddPhoneNumberDetailsFragment
) : (List<PhoneNumberIcon>) -> Unit {
    override fun invoke(icons: List<PhoneNumberIcon>): Unit = fragment.coloursAdapter.setItems(icons)
}

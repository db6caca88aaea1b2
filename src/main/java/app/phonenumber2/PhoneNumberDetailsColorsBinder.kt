/*
 * Fills the phone-number-details screen's colour list, restores the saved colour and then reveals
 * the content.
 */
package app.phonenumber2

import androidx.core.view.isVisible
import app.business.model.IconColor
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.PhoneNumberDetailsFragment
import com.raltafen.chalkboard.databinding.FragmentPhoneNumberDetailsBinding

class PhoneNumberDetailsColorsBinder(
    private val fragment: PhoneNumberDetailsFragment
) : (List<IconColor>) -> Unit {
    override fun invoke(colours: List<IconColor>) {
        // The shared image is taken from iconsAdapter's selected item.
        fragment.coloursAdapter.setImageBase64(fragment.iconsAdapter.getSelectedItem()?.drawableB64)
        fragment.coloursAdapter.setItems(colours)
        val avatarColour = fragment.phoneNumberDetailsViewModel.avatarColour
        // The selection is matched by key. For example, avatarColour "b" with keys a, b and c
        // gives index 1.
        val index = if (avatarColour != null) {
            colours.indexOfFirst { avatarColour == it.key }
        } else {
            -1
        }
        // If avatarColour is null or matches no key, the adapter keeps the selection that setItems
        // gave it.
        if (index != -1) {
            fragment.coloursAdapter.setSelectedPosition(index)
        }
        (fragment.contentBinding as FragmentPhoneNumberDetailsBinding?)?.let {
            it.loadingIndicator.isVisible = false
            it.contentLayout.isVisible = true
        }
    }
}

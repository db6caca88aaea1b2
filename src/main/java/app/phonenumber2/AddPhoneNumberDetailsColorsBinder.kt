/*
 * Fills the add-details screen once the IconColor list arrives, then hides the loading indicator
 * and shows the content.
 */
package app.phonenumber2

import androidx.core.view.isVisible
import app.business.model.IconColor
import com.raltafen.chalkboard.ui.main.phoneNumber.numberdetails.AddPhoneNumberDetailsFragment

class AddPhoneNumberDetailsColorsBinder(
    private val fragment: AddPhoneNumberDetailsFragment
) : (List<IconColor>) -> Unit {
    override fun invoke(colours: List<IconColor>) {
        // The image comes from coloursAdapter's current selection and is set before the list.
        fragment.iconsAdapter.setImageBase64(fragment.coloursAdapter.selectedItem?.drawableB64)
        fragment.iconsAdapter.setItems(colours)
        fragment.binding?.apply {
            loadingIndicator.isVisible = false
            contentLayout.isVisible = true
        }
    }
}

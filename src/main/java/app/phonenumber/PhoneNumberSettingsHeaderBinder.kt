/*
 * Fills the settings header from a business phone number. When the number has a title, the title
 * takes the main line with the number shown beneath it; otherwise the number alone takes the main
 * line. The number's icon is then loaded with its own colors. Nothing happens while the header
 * binding is absent.
 */
package app.phonenumber

import android.graphics.Color
import androidx.core.view.isVisible
import app.business.model.BusinessPhoneNumber
import com.raltafen.chalkboard.ui.custom.CBVectorImageView
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumberSettingsFragment

internal class PhoneNumberSettingsHeaderBinder(private val fragment: PhoneNumberSettingsFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val phoneNumber = p1 as BusinessPhoneNumber?
        val binding = fragment.headerBinding ?: return
        // A null phone number counts as untitled, so the main text is set to null and the number
        // view is hidden.
        val hasTitle = !phoneNumber?.title.isNullOrEmpty()
        binding.run {
            if (hasTitle) {
                titleView.text = phoneNumber?.title
                number.isVisible = true
                number.text = phoneNumber?.number
            } else {
                titleView.text = phoneNumber?.number
                number.isVisible = false
            }
            if (phoneNumber != null) {
                val icon = phoneNumber.icon
                if (icon != null) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so both color fields need a form such as #RRGGBB.
                    CBVectorImageView.loadVector(numberIcon, icon, backgroundColor = Color.parseColor(phoneNumber.backgroundColor), fillColor = Color.parseColor(phoneNumber.foregroundColor))
                }
            }
        }
    }
}

/*
 * Renders the loaded business phone numbers in the phone numbers fragment, hiding the progress bar
 * and filling the adapter.
 */
package app.phonenumber

import androidx.core.view.isVisible
import app.business.model.BusinessPhoneNumber
import app.ui.binding2.ScrollableListBinding
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class RenderPhoneNumberListReference(private val fragment: PhoneNumbersFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The cast is to a non-null List, so a null value throws; element types go unchecked at
        // runtime.
        val invoice = p1 as List<BusinessPhoneNumber>
        fragment.contentBinding?.progressBar?.isVisible = false
        val value = fragment.adapter
        // Empty shows contentLayout and clears the adapter; non-empty hides contentLayout, sets
        // the items and enables collapsing.
        if (invoice.isEmpty()) {
            fragment.contentBinding?.contentLayout?.isVisible = true
            value.setItems(emptyList())
        } else {
            fragment.contentBinding?.contentLayout?.isVisible = false
            value.setItems(invoice)
            fragment.enableCollapse()
        }
    }
}

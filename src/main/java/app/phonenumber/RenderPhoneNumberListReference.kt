package app.phonenumber

import androidx.core.view.isVisible
import app.ui.binding2.ScrollableListBinding
import com.raltafen.chalkboard.ui.main.phoneNumber.PhoneNumbersFragment

internal class RenderPhoneNumberListReference(private val fragment: PhoneNumbersFragment) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A non-nullable cast, so a null or non-list value throws.
        val invoice = p1 as List<*>
        fragment.contentBinding<ScrollableListBinding>()?.progressBar?.isVisible = false
        val value = fragment.adapterLazy
        // An empty list shows contentLayout and clears the adapter. updateContent runs only for a
        // non-empty list.
        if (invoice.isEmpty()) {
            fragment.contentBinding<ScrollableListBinding>()?.contentLayout?.isVisible = true
            value.value.setItems(emptyList())
        } else {
            fragment.contentBinding<ScrollableListBinding>()?.contentLayout?.isVisible = false
            value.value.setItems(invoice)
            fragment.updateContent()
        }
    }
}

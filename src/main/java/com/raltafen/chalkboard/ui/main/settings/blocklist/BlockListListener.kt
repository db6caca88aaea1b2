/*
 * Turns row actions from the block list into navigation, using the owning fragment's nav
 * controller and injected navigators. Unblocking passes the contact's identity as a phone number
 * item. Managing builds a Customer from the blocked contact and opens customer selection in MANAGE
 * mode.
 */
package com.raltafen.chalkboard.ui.main.settings.blocklist

import androidx.navigation.fragment.findNavController
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode
import com.raltafen.chalkboard.type.ContactMedium
import conversation.BlockedContact
import conversation.CustomerFragment

internal class BlockListListener(
    private val fragment: BlockListFragment
) : BlockListAdapter.ItemActionListener {
    /**
     * findNavController throws IllegalStateException if the fragment is not inside a navigation
     * host.
     */
    override fun onUnblockClick(contact: BlockedContact) {
        fragment.blockNumberUseCase.navigateToUnblockingDialog(fragment.findNavController(), BlockingUnblockingItem.PhoneNumber(contact.identity))
    }

    override fun onManageClick(contact: BlockedContact) {
        // The names are null when the contact has no customer, and the other string fields are
        // empty.
        fragment.saveCustomerUseCase.showCustomerSelection(
            fragment.findNavController(),
            Customer(
                contact.id,
                "",
                contact.customer?.givenName,
                contact.customer?.familyName,
                "",
                "",
                "",
                "",
                listOf(CustomerFragment.Contact(
                    contact.identity,
                    "",
                    ChalkboardApplication.application()?.getString(R.string.main_label) ?: "",
                    ContactMedium.PHONE,
                    true
                ))
            ),
            mode = CustomerSelectionMode.MANAGE
        )
    }
}

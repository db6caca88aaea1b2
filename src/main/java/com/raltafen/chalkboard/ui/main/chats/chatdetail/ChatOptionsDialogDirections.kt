/*
 * Builds the NavDirections from the chat options to the customer details destination through one
 * companion factory wrapping a private data class. Its arguments bundle is rebuilt on each read
 * from the customer and the optional conversation. The selection mode is always fixed to
 * EDIT_IN_CHAT.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.routing.CustomerSelectionMode

/**
 * Where the chat options lead: the customer's edit screen (the form's graph), in its edit-in-chat mode, for the
 * conversation's number.
 */
class ChatOptionsDialogDirections private constructor() {

    private data class ChatOptionsDialogToCustomerEdit(
        val customer: Customer,
        val conversation: Conversation?
    ) : NavDirections {
        override val actionId: Int = R.id.customer_details_new
        /**
         * With no conversation, phone_number becomes an empty string rather than null, while
         * conversation itself is stored as null. Example: conversation null gives phone_number "".
         */
        override val arguments: Bundle
            get() = bundleOf(
                "customer" to customer,
                "conversation" to conversation,
                "phone_number" to conversation?.phoneNumber.orEmpty(),
                "customer_selection_mode" to CustomerSelectionMode.EDIT_IN_CHAT
            )
    }

    companion object {
        fun chatOptionsDialogToCustomerEdit(customer: Customer, conversation: Conversation?): NavDirections =
            ChatOptionsDialogToCustomerEdit(customer, conversation)
    }
}

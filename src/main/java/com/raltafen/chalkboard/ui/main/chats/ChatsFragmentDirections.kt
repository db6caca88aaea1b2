/*
 * Builds NavDirections for the chats list through two companion factories. Each factory wraps its
 * argument in a private data class whose arguments bundle is rebuilt on every read. Being data
 * classes, two directions built from equal arguments compare equal.
 */
package com.raltafen.chalkboard.ui.main.chats

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.routing.CustomerSelectionMode

/**
 * Where the chats list leads: a conversation's thread, and the customer picker that starts a new
 * chat.
 */
class ChatsFragmentDirections private constructor() {

    /**
     * The conversation id is the only argument; it travels under the key conversationId.
     */
    private data class ChatFragmentAction(val conversationId: String) : NavDirections {
        override val actionId: Int = R.id.chat_details
        override val arguments: Bundle
            get() = bundleOf("conversationId" to conversationId)
    }

    /**
     * bundleOf stores the mode by its runtime type, and the key customer_selection_mode must match
     * what the receiving screen reads.
     */
    private data class ActionChatsToContacts(val customerSelectionMode: CustomerSelectionMode) : NavDirections {
        override val actionId: Int = R.id.selectCustomerDialog
        override val arguments: Bundle
            get() = bundleOf("customer_selection_mode" to customerSelectionMode)
    }

    companion object {
        fun chatFragmentAction(conversationId: String): NavDirections = ChatFragmentAction(conversationId)

        fun actionChatsToContacts(customerSelectionMode: CustomerSelectionMode): NavDirections =
            ActionChatsToContacts(customerSelectionMode)
    }
}

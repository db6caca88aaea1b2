package com.raltafen.chalkboard.ui.main.chats.chatdetail

import parameters.GfPolynomials
import collections.CollectionUtils2

internal class ChatDetailParameters(
    private val fragment: ChatDetailFragment,
) : Function0<Any> {
    /**
     * The array order is the order the values are passed in. The last entry is null when there is
     * no phone number, no customer, or no first contact.
     */
    override fun invoke(): Any = GfPolynomials.asParameters(
        arrayOf<Any?>(
            fragment.conversation,
            fragment.customer,
            fragment.conversationId,
            fragment.conversationNodeId,
            // Without an explicit number, fall back to the customer's first contact.
            fragment.phoneNumber ?: fragment.customer
                ?.customerContacts
                ?.let { CollectionUtils2.getOrNull(0, it) }
                ?.identityDisplay,
        )
    )
}

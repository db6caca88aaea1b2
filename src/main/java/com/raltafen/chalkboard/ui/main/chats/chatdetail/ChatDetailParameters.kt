/*
 * Packs five fragment values into Koin parameters, reading them anew on every call; they are
 * positional, so reordering them changes what each index holds.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder

internal class ChatDetailParameters(
    private val fragment: ChatDetailFragment,
) : Function0<ParametersHolder> {
    /**
     * For example, a null phoneNumber with contacts [A, B] gives A's identityDisplay, while no
     * customer or an empty contact list leaves the fifth slot null.
     */
    override fun invoke(): ParametersHolder = parametersOf(
        *arrayOf<Any?>(
            fragment.conversation,
            fragment.customer,
            fragment.conversationId,
            fragment.conversationNodeId,
            // Without an explicit number, fall back to the customer's first contact.
            fragment.phoneNumber ?: fragment.customer
                ?.customerContacts
                ?.getOrNull(0)
                ?.identityDisplay,
        )
    )
}

package com.raltafen.chalkboard.ui.main.chats.chatdetail

/**
 * Actions on a message of the chat that the chat screens hand to the chat navigator.
 */
interface ChatMessageActions {
    /**
     * Run when the user confirms resending a failed message (the resend confirmation's onConfirm).
     */
    interface ResendAction : (Unit) -> Unit
}

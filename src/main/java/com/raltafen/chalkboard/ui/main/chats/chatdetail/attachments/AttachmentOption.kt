/*
 * Enumerates the attachment kinds that the options dialog can be opened for.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments

enum class AttachmentOption {
    PHOTO,
    VIDEO,
    DOCUMENT,
    VOICE_NOTE,
    CONTACT
}

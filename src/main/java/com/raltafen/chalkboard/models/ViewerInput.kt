/*
 * Sealed, serializable viewer inputs, one subclass per media kind, each holding its conversation
 * id and a showOptions flag; an exhaustive when can cover all cases.
 */
package com.raltafen.chalkboard.models

import java.io.Serializable

sealed class ViewerInput : Serializable {
    data class Photo(
        val conversationId: String,
        val url: String,
        val name: String,
        val mimeType: String,
        val showOptions: Boolean
    ) : ViewerInput()

    /**
     * Holds a Customer in place of a mime type; serializing it requires Customer to be
     * Serializable too.
     */
    data class Contact(
        val conversationId: String,
        val customer: Customer,
        val url: String,
        val name: String,
        val showOptions: Boolean
    ) : ViewerInput()

    data class Video(
        val conversationId: String,
        val url: String,
        val name: String,
        val mimeType: String,
        val showOptions: Boolean
    ) : ViewerInput()

    /**
     * The only variant with no url, name or mime type: just the conversation id and the flag.
     */
    data class VoiceNote(
        val conversationId: String,
        val showOptions: Boolean
    ) : ViewerInput()

    data class Pdf(
        val conversationId: String,
        val url: String,
        val name: String,
        val mimeType: String,
        val showOptions: Boolean
    ) : ViewerInput()

    data class Documents(
        val conversationId: String,
        val url: String,
        val name: String,
        val mimeType: String,
        val showOptions: Boolean
    ) : ViewerInput()
}

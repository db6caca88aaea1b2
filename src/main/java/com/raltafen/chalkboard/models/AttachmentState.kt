package com.raltafen.chalkboard.models

/**
 * State of attachment.
 */
enum class AttachmentState {
    /**
     * The attachment is ready to be displayed. This can be either downloaded or it's a type that is
     * ready to be displayed as soon as we receive it including text.
     */
    READY,

    /**
     * The attachment is currently being downloaded.
     */
    LOADING,

    /**
     * The attachment can be downloaded but retry button is to be displayed.
     */
    RETRY,

    /**
     * We cannot download the attachment.
     */
    FAILED
}

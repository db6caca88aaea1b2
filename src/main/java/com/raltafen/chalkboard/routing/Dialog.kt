/*
 * Serializable descriptions of dialogs: a general dialog with an optional image, a simple message,
 * and two error variants. All callbacks are transient and come back null after Java
 * deserialization. In both error variants the alternative label is transient too, so it is lost as
 * well.
 */
package com.raltafen.chalkboard.routing

import java.io.Serializable

sealed class Dialog : Serializable {
    /**
     * Every field has a default, so callers set only what they need: imageRes starts at 0 and the
     * texts and callbacks at null.
     */
    data class Complex(
            val imageRes: Int = 0,
            val header: String? = null,
            val message: String? = null,
            val mainChoiceLabel: String? = null,
            @Transient val onSelectMainChoice: (() -> Unit)? = null,
            val alternativeChoiceLabel: String? = null,
            @Transient val onSelectAlternativeChoice: (() -> Unit)? = null,
    ) : Dialog()

    data class SimpleMessage(
            val header: String,
            val message: String,
            val mainChoiceLabel: String? = null,
            @Transient val onSelectMainChoice: (() -> Unit)? = null,
            val alternativeChoiceLabel: String? = null,
            @Transient val onSelectAlternativeChoice: (() -> Unit)? = null
    ) : Dialog()

    data class Error(
            val header: String,
            val message: String,
            @Transient val onDismiss: (() -> Unit)? = null,
            @Transient val alternativeChoiceLabel: String? = null,
            @Transient val onSelectAlternativeChoice: (() -> Unit)? = null,
    ) : Dialog()

    /**
     * Unlike Error, the alternative label and its callback have no defaults and must be passed,
     * even as null.
     */
    data class ErrorComplex(
            val header: String,
            val message: String,
            @Transient val onDismiss: (() -> Unit)? = null,
            @Transient val alternativeChoiceLabel: String?,
            @Transient val onSelectAlternativeChoice: (() -> Unit)?,
    ) : Dialog()
}

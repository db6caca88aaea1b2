/*
 * Holds the content of an error dialog as a serializable value; the callback is transient, so it
 * is null after deserialization.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import app.dialog.callbacks.ConfirmListener
import com.raltafen.chalkboard.R
import java.io.Serializable

class ErrorDialogViewModel(
    @Transient val callback: ConfirmListener?,
    val title: String?,
    val message: String?,
    val details: String? = null,
    val rightButtonText: String = "",
    val iconRes: Int? = R.drawable.ic_exclamation_circle_filled_3
) : Serializable

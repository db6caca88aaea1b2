/*
 * Receives the user's answer from a ConfirmationDialog, and is Serializable so it can travel
 * inside the model's argument bundle.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import java.io.Serializable

interface ConfirmationDialogCallback : Serializable {
    fun onConfirm()
    fun onCancel()
}

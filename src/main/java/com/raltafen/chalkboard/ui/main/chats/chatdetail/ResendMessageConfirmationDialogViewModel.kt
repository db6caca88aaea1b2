/*
 * Carries a dialog's title, body and optional confirm callback, and is Serializable for navigation
 * arguments.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import androidx.lifecycle.ViewModel
import java.io.Serializable

class ResendMessageConfirmationDialogViewModel(
    val title: String,
    val body: String,
    val onConfirm: Function1<Unit, Unit>?,
) : ViewModel(), Serializable {

}

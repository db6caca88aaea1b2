/*
 * Bottom-sheet dialog that asks the user to confirm deleting a conversation. Its layout is bound
 * through BindingBottomSheet, and the body text comes from a string resource id carried in the
 * navigation arguments. Cancel just dismisses the sheet; confirm passes this dialog's
 * NavController to the injected ChatNavigator.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogConfirmDeleteConversationBinding
import app.dialog.callbacks.ConfirmDeleteConversationDialogArgs
import app.navigation2.ChatNavigator
import org.koin.android.ext.android.inject

class ConfirmDeleteConversationDialog : BindingBottomSheet<DialogConfirmDeleteConversationBinding>() {

    /**
     * Koin resolves the navigator only on first access to value, which happens on the first
     * confirm click.
     */
    val lazyService: Lazy<ChatNavigator> = inject()

    val navArgs: NavArgsLazy<ConfirmDeleteConversationDialogArgs> = navArgs()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogConfirmDeleteConversationBinding { return DialogConfirmDeleteConversationBinding::inflate }

    override fun onViewBound() {
        binding?.apply {
            cancelButton.setOnClickListener { dismiss() }
            confirmButton.setOnClickListener { deleteChat() }
            // If the dialog has no context at this point, the text is set to null and the body
            // stays empty.
            bodyTextView.text = context?.getString(navArgs.value.viewModel.messageResId)
        }
    }

    /**
     * This method does not call dismiss() itself.
     */
    private fun deleteChat() {
        lazyService.value.deleteConversation(findNavController())
    }

    companion object {
        val DEFAULT_CODE = 0
    }
}

package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.chatdetail.ChatComposerOptionsDialogArgs
import app.ui.multiselect.BindingBottomSheet
import databinding.DialogChatComposerOptionsBinding
import app.navigation2.ChatNavigator
import org.koin.android.ext.android.inject

class ChatComposerOptionsDialog : BindingBottomSheet<DialogChatComposerOptionsBinding>() {

    private val viewModel by navArgs<ChatComposerOptionsDialogArgs>()

    private val composerService by inject<ChatNavigator>()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogChatComposerOptionsBinding = DialogChatComposerOptionsBinding::inflate

    override fun onViewBound() {
        // If the binding is null, nothing is wired and the sheet shows no working actions.
        binding?.run {
            btnClose.setOnClickListener { dismiss() }

            // With attachments disabled no click listener is set, so the dimmed option still
            // receives taps but does nothing.
            if (viewModel.disableAttachments.not()) {
                attachmentOption.setOnClickListener { openAttachmentChooser() }
            } else {
                // Attachments are unavailable: dim the option and explain why
                attachmentOption.alpha = 0.5f
                attachmentDescription.visibility = View.VISIBLE
            }

            templateOption.setOnClickListener { openTemplates() }
        }
    }

    /**
     * Each option closes the sheet (popped at once: a sheet dismissed under the next one would pop
     * that one with it), then hands off to the navigator.
     */
    private fun openAttachmentChooser() {
        findNavController().popBackStack()
        composerService.openSearch(findNavController())
    }

    private fun openTemplates() {
        findNavController().popBackStack()
        composerService.openTagEditor(findNavController(), viewModel.phoneNumberNodeId, viewModel.phoneNumberId)
    }
}

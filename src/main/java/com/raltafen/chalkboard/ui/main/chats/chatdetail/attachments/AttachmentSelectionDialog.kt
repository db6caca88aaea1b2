/*
 * Shows a bottom sheet of attachment options and sends each tap to a ChatNavigator destination.
 * getBindingInflater gives BindingBottomSheet the inflate function, and onViewBound attaches the
 * click listeners. Each lambda option navigates with this sheet's NavController and then dismisses
 * the sheet. The video option instead hands the tap to a ClickDispatcher built with this dialog.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail.attachments

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogAttachmentSelectionBinding
import app.navigation2.ChatNavigator
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import app.clicks.ClickDispatcher

class AttachmentSelectionDialog : BindingBottomSheet<DialogAttachmentSelectionBinding>() {

    /**
     * Both navigator properties are resolved through Koin's inject, and the lambda listeners below
     * use this one.
     */
    private val navigator: ChatNavigator by inject()
    /** The navigator as the video option's ClickDispatcher (13) reads it. */
    val chatNavigatorLazy: Lazy<ChatNavigator> = inject()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogAttachmentSelectionBinding =
        DialogAttachmentSelectionBinding::inflate

    override fun onViewBound() {
        // binding is nullable, so if there is no bound view, no listeners are attached.
        binding?.run {
            btnClose.setOnClickListener {
                dismiss()
            }
            photoOption.setOnClickListener {
                // findNavController runs inside the click, so the controller is looked up from
                // this sheet at tap time, and dismiss comes only after navigation.
                navigator.openConversationList(findNavController())
                dismiss()
            }
            videoOption.setOnClickListener(ClickDispatcher(13, this@AttachmentSelectionDialog))
            documentOption.setOnClickListener {
                navigator.openProfile(findNavController())
                dismiss()
            }
            voiceNoteOption.setOnClickListener {
                navigator.openBlockedList(findNavController())
                dismiss()
            }
            contactOption.setOnClickListener {
                navigator.openFilters(findNavController())
                dismiss()
            }
        }
    }

}

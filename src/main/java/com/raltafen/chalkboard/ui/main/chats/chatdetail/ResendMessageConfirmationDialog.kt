/*
 * Shows a bottom sheet that asks whether to resend a message. Its title, body and confirm callback
 * come from a ResendMessageConfirmationDialogViewModel passed as a navigation argument. Once the
 * binding exists, onViewBound fills in the text and wires the buttons.
 */
package com.raltafen.chalkboard.ui.main.chats.chatdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingBottomSheet
import app.chatdetail.ResendMessageConfirmationDialogArgs
import com.raltafen.chalkboard.databinding.DialogResendMessageConfirmationBinding

class ResendMessageConfirmationDialog : BindingBottomSheet<DialogResendMessageConfirmationBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogResendMessageConfirmationBinding =
        DialogResendMessageConfirmationBinding::inflate

    private val args by navArgs<ResendMessageConfirmationDialogArgs>()

    override fun onViewBound() {
        binding?.apply {
            titleTextView.text = args.viewModel.title
            bodyTextView.text = args.viewModel.body
            // Cancel only pops the back stack.
            cancelButton.setOnClickListener {
                findNavController().popBackStack()
            }
            // Confirm calls onConfirm with Unit and does not pop the back stack itself. When
            // onConfirm is null, the confirm button is hidden and only cancel remains.
            args.viewModel.onConfirm?.run {
                confirmButton.setOnClickListener {
                    this(Unit)
                }
            } ?: run {
                confirmButton.visibility = View.GONE
            }
        }
    }
}

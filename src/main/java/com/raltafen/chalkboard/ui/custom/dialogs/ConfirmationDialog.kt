/*
 * Shows a bottom-sheet yes/no prompt built entirely from a ConfirmationDialogViewModel read from
 * the fragment arguments under "confirmation_view_model". onViewBound fills the icon, title,
 * message and two buttons, and hides each optional part whose model value is null.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogConfirmationBinding

class ConfirmationDialog : BindingBottomSheet<DialogConfirmationBinding>() {

    companion object {
        const val NONE = 0
    }

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> DialogConfirmationBinding = DialogConfirmationBinding::inflate

    //todo make this look better
    override fun onViewBound() {
        // The caller must put the model in the arguments under this key, because the non-null cast
        // fails when it is absent.
        val viewModel =
            arguments?.getSerializable(
                "confirmation_view_model"
            ) as ConfirmationDialogViewModel

        binding?.let {
            viewModel.iconRes?.also { icon -> it.titleIcon.setImageResource(icon) }
                ?: run { it.titleIcon.visibility = View.GONE }

            it.confirmationDialogTitle.setText(viewModel.title)

          // A non-null styledMessage wins over the plain message, so its spans are kept.
          val  description = viewModel.styledMessage ?: viewModel.message

            it.confirmationDialogMessage.setText(description)

            // A null cancelText hides the button, so the prompt can show confirm only, cancel
            // only, or neither.
            it.cancelButton.apply {
                viewModel.cancelText?.also {
                    visibility = View.VISIBLE
                    setButtonTextViewText(it)
                } ?: run {
                    visibility = View.GONE
                }
            }

            it.confirmButton.apply {
                viewModel.confirmText?.also {
                    visibility = View.VISIBLE
                    setButtonTextViewText(it)
                } ?: run {
                    visibility = View.GONE
                }
            }

            // The sheet is dismissed before the callback runs. A null callback makes either button
            // only close the sheet.
            it.cancelButton.setOnClickListener {
                dismiss()
                viewModel.callback?.onCancel()
            }

            it.confirmButton.setOnClickListener {
                dismiss()
                viewModel.callback?.onConfirm()
            }
        }
    }
}

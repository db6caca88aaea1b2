/*
 * Bottom sheet that shows a title and a message taken from its navigation arguments. The Done
 * button only dismisses it.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.databinding.DialogSuccessBinding
import app.dialog.callbacks.SuccessDialogArgs

class SuccessDialog : BindingBottomSheet<DialogSuccessBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogSuccessBinding =
        DialogSuccessBinding::inflate
    /**
     * navArgs parses the arguments lazily, on first access in onViewBound. The texts sit on the
     * nested viewModel.
     */
    val viewModel: SuccessDialogArgs by navArgs()

    override fun onViewBound() {
        binding?.apply {
            successTitleTextView.text = viewModel.viewModel.title
            bodyTextView.text = viewModel.viewModel.message
            doneButton.setOnClickListener { dismiss() }
        }
    }

    companion object
}

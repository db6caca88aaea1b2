package app.dialog.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.DialogInformationBinding
import app.ui.multiselect.BindingBottomSheet

/**
 * Bottom sheet that shows the view model's title and body text; the close button dismisses it.
 * The default view model lets the fragment manager recreate the sheet; that copy shows empty texts.
 */
class InformationDialog(val viewModel: InformationViewModel = InformationViewModel("", "")) : BindingBottomSheet<DialogInformationBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> DialogInformationBinding {
        return DialogInformationBinding::inflate
    }

    override fun onViewBound() {
        // If the binding is null, nothing is set and the sheet stays empty.
        binding?.let {
            it.titleTextView.text = viewModel.title
            it.bodyTextView.text = viewModel.body
            it.closeButton.setOnClickListener { dismiss() }
        }
    }
}

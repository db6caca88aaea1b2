package app.dialog.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import app.ui.binding2.ErrorDialogBinding

// The default model lets the fragment manager recreate the sheet (a turn, a restored process); that copy shows no texts.
class ErrorDialogFragment( val model: ErrorDialogViewModel = ErrorDialogViewModel(null, null, null)): BindingBottomSheet<ErrorDialogBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ErrorDialogBinding =
        ErrorDialogBinding::inflate
    override fun onViewBound() {

        // A null binding means there is no view, so nothing is filled in.
        binding?.let {

            it.errorTitleTextView.text = model.title
            it.bodyTextView.text = model.message
            // A button without text stays hidden
            if (model.details.isNullOrEmpty()) {
                it.btnLeft.visibility = View.GONE
            } else {
                it.btnLeft.visibility = View.VISIBLE
                it.btnLeft.setButtonTextViewText(model.details.orEmpty())
                // This one only dismisses the sheet; the right one also confirms to the callback.
                it.btnLeft.setOnClickListener { dismiss() }
            }


            // The right button follows the same empty-text rule as the left one.
            if (model.rightButtonText.isEmpty()) {
                it.btnRight.visibility = View.GONE
            } else {
                it.btnRight.visibility = View.VISIBLE
                it.btnRight.setButtonTextViewText(model.rightButtonText)
                it.btnRight.setOnClickListener { dismiss(); model.callback?.onConfirmed() }
            }
        }

    }

    companion object {
        const val INITIAL_MODE = 0
    }
}

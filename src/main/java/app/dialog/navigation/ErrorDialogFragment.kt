package app.dialog.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogViewModel
import app.ui.binding2.ErrorDialogBinding

class ErrorDialogFragment( private val model: ErrorDialogViewModel): BindingBottomSheet<ErrorDialogBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ErrorDialogBinding
        get() = ErrorDialogBinding::inflate
    override fun onViewBound() {

        // A null binding means there is no view, so nothing is filled in.
        binding?.let {

            it.titleText.text = model.title
            it.bodyText.text = model.message
            // A button without text stays hidden
            if (model.details.isEmpty()) {
                it.leftButton.visibility = View.GONE
            } else {
                it.leftButton.visibility = View.VISIBLE
                it.leftButton.setButtonTextViewText(model.details)
                // Both buttons only dismiss the sheet and pass back no result.
                it.leftButton.setOnClickListener { dismiss() }
            }


            // The right button follows the same empty-text rule as the left one.
            if (model.rightButtonText.isEmpty()) {
                it.rightButton.visibility = View.GONE
            } else {
                it.rightButton.visibility = View.VISIBLE
                it.rightButton.setButtonTextViewText(model.rightButtonText)
                it.rightButton.setOnClickListener { dismiss() }
            }
        }

    }

    companion object {
        const val INITIAL_MODE = 0
    }
}

/*
 * Shows an error bottom sheet from an ErrorDialogViewModel read under "error_dialog_view_model".
 * It sets two base sheet flags, then fills the icon, title, body and up to two buttons from the
 * model. Each button shows only when its text is non-empty.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import app.ui.binding2.ErrorDialogBinding

class ErrorDialog : BindingBottomSheet<ErrorDialogBinding>() {

    companion object {
        const val NONE = 0
    }

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> ErrorDialogBinding = ErrorDialogBinding::inflate

    override fun onViewBound() {
        skipCollapsed = false
        expandOnShow = false
        binding?.let {
            val vm = arguments?.getSerializable("error_dialog_view_model") as ErrorDialogViewModel

            // A null iconRes hides the icon instead of leaving the layout's default.
            vm.iconRes?.also { icon ->
                it.imgIcon.setImageResource(icon)
            } ?: run { it.imgIcon.visibility = View.GONE }

            it.errorTitleTextView.text = vm.title

            it.bodyTextView.text = vm.message

            it.btnLeft.apply {
                // An empty details string hides the left button; otherwise it becomes the label.
                // This one just dismisses; the right one also confirms to the callback (try again).
                if (vm.details.isNullOrEmpty()) {
                    visibility = View.GONE
                } else {
                    setButtonTextViewText(vm.details.orEmpty())

                    setOnClickListener { dismiss() }
                }
            }

            it.btnRight.apply {
                // rightButtonText is non-null here, and an empty string hides the button.
                if (vm.rightButtonText.isEmpty()) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setButtonTextViewText(vm.rightButtonText)

                    // The sheet is dismissed first, then a non-null callback is told the user
                    // confirmed.
                    setOnClickListener { dismiss(); vm.callback?.onConfirmed() }
                }
            }
        }
    }
}

/*
 * Shows a bottom sheet that confirms a destructive action described by a Confirm read from the
 * "confirm" argument. Only the Destructive variant is displayed: it is bound into the layout, the
 * object label is bolded inside the warning, and the input field is enabled for matching. Any
 * other variant dismisses the sheet and routes to a generic error through the injected
 * DialogNavigator. Cancel only dismisses, while submit clicks are handed to a ViewClickDispatcher.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import app.ui.binding2.ConfirmDialogBinding
import com.raltafen.chalkboard.routing.Confirm
import com.raltafen.chalkboard.routing.DialogNavigator
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import phonebook.helpers.boldSubstring
import app.forms.ViewClickDispatcher

class DestructiveConfirmDrawer : BindingBottomSheet<ConfirmDialogBinding>() {

    companion object {
        const val NONE = 0
    }

    val router: DialogNavigator by inject()

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> ConfirmDialogBinding = ConfirmDialogBinding::inflate

    override fun onViewBound() {

        binding?.let {
            // The cast needs a Confirm under "confirm". When binding is null, nothing in this
            // block runs.
            val confirmation = arguments?.getSerializable("confirm") as Confirm

            when (confirmation) {
                is Confirm.Destructive -> {
                    it.setConfirmation(confirmation)

                    // The warning is replaced with a bolded copy only for a non-null, non-empty
                    // label. Otherwise the banner message is not touched here.
                    confirmation.objectLabel?.also { objectLabel ->
                        if (objectLabel.isNotEmpty()) {
                            it.bannerBinding.messageView.text = confirmation.warning.boldSubstring(
                                objectLabel
                            )
                        }
                    }
                    it.inputField.enableAndCheckMatch()
                }
                else -> {
                    dismiss()
                    router.showGenericError(findNavController(), null)
                }
            }
        }
        // This block runs even after the non-Destructive branch has dismissed the sheet, so the
        // listeners are attached in both cases.
        binding?.let {
            it.cancelButton.setOnClickListener {
                dismiss()
            }

            // The dispatcher is given the binding and this fragment. Unlike cancel, submit does
            // not dismiss the sheet here.
            it.submitButton.setOnClickListener(ViewClickDispatcher(it, 1, this))
        }
    }
}

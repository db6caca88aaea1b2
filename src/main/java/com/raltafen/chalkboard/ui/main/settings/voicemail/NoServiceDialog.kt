/*
 * Shows a bottom sheet whose only action is a button that closes it. The base sheet gets its
 * binding from getBindingInflater, which returns the private inflater object. That object inflates
 * the layout, adds it to the parent if asked, and checks that four views exist. It then builds a
 * binding from the root and the button. onViewBound connects the button to dismiss.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.buttons.AppButton
import databinding.DialogNoServiceBinding
import app.ui.multiselect.BindingBottomSheet
import androidx.viewbinding.ViewBindings

class NoServiceDialog : BindingBottomSheet<DialogNoServiceBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogNoServiceBinding =
        NoServiceDialogInflater

    override fun onViewBound() {
        // binding is nullable, so the safe calls skip the listener if no binding is present.
        binding?.button?.setOnClickListener { dismiss() }
    }

    // Inflates the layout and fails with the name of the first required view that is missing.
    private object NoServiceDialogInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> DialogNoServiceBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): DialogNoServiceBinding {
            // Inflating with attachToRoot false returns the layout root itself rather than the
            // parent, so view stays the root even when it is added below.
            val view = layoutInflater.inflate(
                R.layout.dialog_no_service,
                parent,
                false
            )
            if (attachToParent) {
                // The parent is required when attachToParent is true; the !! throws if it is null.
                parent!!.addView(view)
            }
            val btnOkay = ViewBindings.findChildViewById<AppButton>(view, R.id.btnOkay)
            val noServiceMessage = ViewBindings.findChildViewById<TextView>(view, R.id.noServiceMessage)
            val noServiceTitle = ViewBindings.findChildViewById<TextView>(view, R.id.noServiceTitle)
            val titleIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.titleIcon)
            // The title, message and icon are only checked for presence; only the root and the
            // button go into the binding.
            if (btnOkay != null && noServiceMessage != null && noServiceTitle != null && titleIcon != null) {
                return DialogNoServiceBinding(view as ConstraintLayout, btnOkay)
            }
            // The checks run in declaration order, so if both btnOkay and noServiceMessage are
            // missing, btnOkay is the one reported.
            val missingId = if (btnOkay == null) R.id.btnOkay else if (noServiceMessage == null) R.id.noServiceMessage else if (noServiceTitle == null) R.id.noServiceTitle else R.id.titleIcon
            val resources = view.resources
            // getResourceName gives the full "package:type/entry" form of the id.
            throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(missingId)))
        }
    }
}

/*
 * Builds the DialogDeleteAccountBinding for DeleteAccountDialog, which uses this object as its
 * binding inflater through Function3. It inflates dialog_delete_account and checks that six child
 * views are present. It then passes the root, both buttons and the form field into the binding.
 */
package com.raltafen.chalkboard.ui.main.deleteAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogDeleteAccountBinding
import com.raltafen.chalkboard.ui.custom.FormField
import com.raltafen.chalkboard.ui.custom.buttons.AppButton

object DeleteAccountDialogInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogDeleteAccountBinding> {

    fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): DialogDeleteAccountBinding {
        // The view is inflated with attachToRoot false. When attachToParent is true it is added to
        // viewGroup by hand, and a null viewGroup then throws on the !!.
        val v = layoutInflater.inflate(R.layout.dialog_delete_account, viewGroup, false)
        if (attachToParent) viewGroup!!.addView(v)
        // Every lookup throws a NullPointerException naming the missing resource id. The layout
        // must hold all six views, even though the message, title and icon are not kept.
        val btnCancelButton = ViewBindings.findChildViewById<AppButton>(v, R.id.btnCancel) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.btnCancel)}")

        val btnDeleteAccountButton = ViewBindings.findChildViewById<AppButton>(v, R.id.btnDeleteAccount) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.btnDeleteAccount)}")

        val deleteAccountMesssageTextView = ViewBindings.findChildViewById<TextView>(v, R.id.deleteAccountMessage) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.deleteAccountMessage)}")

        val deleteAccountTitleTextView = ViewBindings.findChildViewById<TextView>(v, R.id.deleteAccountTitle) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.deleteAccountTitle)}")

        val formFieldDeleteFormField = ViewBindings.findChildViewById<FormField>(v, R.id.formFieldDelete) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.formFieldDelete)}")

        val titleIconImageView = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.titleIcon) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.titleIcon)}")

        // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
        val binding = DialogDeleteAccountBinding(
            v as ConstraintLayout,
            btnCancelButton,
            btnDeleteAccountButton,
            formFieldDeleteFormField
        )

        return binding
    }

    /**
     * Function3 entry point; it passes its arguments unchanged to inflate.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogDeleteAccountBinding {
        return inflate(p1, p2, p3)
    }
}

/*
 * Builds the DialogAccountDeletedBinding for AccountDeletedDialog, which hands this object to its
 * base class through getBindingInflater. Implementing Function3 lets the object be passed as a
 * function of inflater, parent and attach flag.
 */
package com.raltafen.chalkboard.ui.main.deleteAccount

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogAccountDeletedBinding
import com.raltafen.chalkboard.ui.custom.buttons.AppButton

object AccountDeletedDialogInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogAccountDeletedBinding> {

    fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): DialogAccountDeletedBinding {
        // The view is inflated unattached and added by hand below. If attachToParent is true and
        // viewGroup is null, the !! throws.
        val v = layoutInflater.inflate(R.layout.dialog_account_deleted, viewGroup, false)
        if (attachToParent) viewGroup!!.addView(v)

        // Each lookup throws a NullPointerException naming the missing id. The layout must
        // therefore contain all four views, even though only btnOkay goes into the binding.
        val accountDeletedMessageView = ViewBindings.findChildViewById<TextView>(v, R.id.accountDeletedMessage) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.accountDeletedMessage)}")

        val accountDeletedTitleView = ViewBindings.findChildViewById<TextView>(v, R.id.accountDeletedTitle) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.accountDeletedTitle)}")

        val btnOkayButton = ViewBindings.findChildViewById<AppButton>(v, R.id.btnOkay) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.btnOkay)}")

        val titleIconImageView = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.titleIcon) ?:
        throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.titleIcon)}")

        // The root must be a ConstraintLayout, or this cast throws.
        val binding = DialogAccountDeletedBinding(
            v as ConstraintLayout,
            btnOkayButton
        )

        return binding
    }

    /**
     * Function3 entry point; it makes the same call as inflate.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogAccountDeletedBinding {
        return inflate(p1, p2, p3)
    }
}

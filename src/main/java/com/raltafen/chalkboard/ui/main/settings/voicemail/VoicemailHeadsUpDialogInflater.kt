/*
 * Builds the dialog's view binding by hand. It inflates the layout unattached, adds it to the
 * parent only when asked, then finds each required child by id, failing with the resource name if
 * one is absent. The root is cast to ConstraintLayout, so a layout with another root type fails
 * with a ClassCastException.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.ui.custom.buttons.AppButton
import databinding.DialogVoicemailHeadsUpBinding

object VoicemailHeadsUpDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogVoicemailHeadsUpBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogVoicemailHeadsUpBinding {
        val root = inflater.inflate(R.layout.dialog_voicemail_heads_up, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or the !! throws.
            parent!!.addView(root)
        }

        // All five ids looked up below must exist in the layout, or inflation throws through
        // missingView.
        val btnCreateCustomGreeting: AppButton = ViewBindings.findChildViewById<AppButton>(root, R.id.btnCreateCustomGreeting)
            ?: root.missingView(R.id.btnCreateCustomGreeting)
        val closeButton: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.closeButton)
            ?: root.missingView(R.id.closeButton)
        val headsUpMessage: TextView = ViewBindings.findChildViewById<TextView>(root, R.id.headsUpMessage)
            ?: root.missingView(R.id.headsUpMessage)
        val headsUpTitle: TextView = ViewBindings.findChildViewById<TextView>(root, R.id.headsUpTitle)
            ?: root.missingView(R.id.headsUpTitle)
        val titleIcon: AppCompatImageView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.titleIcon)
            ?: root.missingView(R.id.titleIcon)
        return DialogVoicemailHeadsUpBinding(
            root as androidx.constraintlayout.widget.ConstraintLayout,
            btnCreateCustomGreeting,
            closeButton,
            headsUpMessage
        )
    }
}

/**
 * Returns Nothing, so it can sit on the right of ?: while each lookup keeps a non-null type;
 * getResourceName turns the numeric id into a readable name for the message.
 */
private fun View.missingView(id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

/*
 * Dialog that shows a subscription-expired message with clickable links and a button that closes
 * it.
 */
package com.raltafen.chalkboard.ui.onboarding.paywall

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.raltafen.chalkboard.databinding.PopupDialogSubscriptionExpiredBinding
import app.ui.multiselect.BindingDialogFragment
import phonebook.helpers.removeLinkUnderline

/**
 * Open, but both overrides are final, so subclasses cannot change the layout or the binding setup.
 */
open class SubscriptionExpiredPopUpMessageDialog : BindingDialogFragment<PopupDialogSubscriptionExpiredBinding>() {

    final override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PopupDialogSubscriptionExpiredBinding =
        PopupDialogSubscriptionExpiredBinding::inflate

    /**
     * Skips setup if no binding exists; LinkMovementMethod makes links in the message respond to
     * taps, and their underline is removed.
     */
    final override fun onViewBound() {
        val binding = binding
            ?: return
        with (binding){
            popUpMessage.movementMethod = LinkMovementMethod.getInstance()
            removeLinkUnderline(popUpMessage)
            popUpActionButton.setOnClickListener { dismiss() }
        }
    }

    companion object
}

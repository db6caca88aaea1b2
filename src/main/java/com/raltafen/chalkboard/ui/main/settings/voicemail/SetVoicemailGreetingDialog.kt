/*
 * Shows a bottom sheet for assigning the greeting passed in the navigation arguments to missed
 * calls or out of hours. The arguments decide which of the two buttons is visible. Each button
 * hands the current NavController and the greeting to the injected GreetingViewModel. Tapping
 * iconView dismisses the sheet without a selection. The private inflater builds the binding in the
 * same way as other bottom sheets: it inflates, optionally attaches, then checks the required
 * views. The root, close button and both option buttons go into the binding.
 */
package com.raltafen.chalkboard.ui.main.settings.voicemail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raltafen.chalkboard.R
import databinding.DialogSetVoicemailGreetingBinding
import app.ui.multiselect.BindingBottomSheet
import nav.voicemail.SetVoicemailGreetingDialogArgs
import org.koin.android.ext.android.inject
import viewmodel.GreetingViewModel
import androidx.viewbinding.ViewBindings

class SetVoicemailGreetingDialog : BindingBottomSheet<DialogSetVoicemailGreetingBinding>() {

    /**
     * Both args and viewModel are resolved lazily on first access, which here is inside
     * onViewBound.
     */
    private val args : SetVoicemailGreetingDialogArgs by navArgs()
    private val viewModel : GreetingViewModel by inject()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogSetVoicemailGreetingBinding =
        SetVoicemailGreetingDialogInflater

    override fun onViewBound() {
        binding?.apply {
            // A button hidden here still has a listener but cannot be tapped.
            missedCallButton.isVisible = args.missedCallButtonVisible
            outOfHoursButton.isVisible = args.outOfHoursButtonVisible
            iconView.setOnClickListener { dismiss() }
            // findNavController runs at click time, so the view model gets the controller that is
            // current when the user taps.
            missedCallButton.setOnClickListener { viewModel.selectMissedCallGreeting(findNavController(), args.greeting) }
            outOfHoursButton.setOnClickListener { viewModel.selectOutOfHoursGreeting(findNavController(), args.greeting) }
        }
    }

    // Inflates the layout and fails with the name of the first required view that is missing.
    private object SetVoicemailGreetingDialogInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> DialogSetVoicemailGreetingBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): DialogSetVoicemailGreetingBinding {
            // attachToRoot is false so the returned view is the layout root; the optional attach
            // happens below.
            val view = layoutInflater.inflate(
                R.layout.dialog_set_voicemail_greeting,
                parent,
                false
            )
            if (attachToParent) {
                // The !! throws if attachToParent is true with a null parent.
                parent!!.addView(view)
            }
            val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.closeButton)
            val headsUpTitle = ViewBindings.findChildViewById<TextView>(view, R.id.headsUpTitle)
            val missedCallButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.missedCallButton)
            val outOfHoursButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.outOfHoursButton)
            // headsUpTitle must exist but is not passed to the binding.
            if (closeButton != null && headsUpTitle != null && missedCallButton != null && outOfHoursButton != null) {
                return DialogSetVoicemailGreetingBinding(view as ConstraintLayout, closeButton, missedCallButton, outOfHoursButton)
            }
            // The first missing view in declaration order is reported, e.g. closeButton before
            // headsUpTitle if both are absent.
            val missingId = if (closeButton == null) R.id.closeButton else if (headsUpTitle == null) R.id.headsUpTitle else if (missedCallButton == null) R.id.missedCallButton else R.id.outOfHoursButton
            val resources = view.resources
            throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(missingId)))
        }
    }
}

/*
 * Shows a fixed reminder pop-up with a title, an HTML message, an icon and two buttons, and cannot
 * be cancelled. Its view model comes from navigation arguments. Each bind step first calls the
 * matching bound hook on that view model. The primary button calls onDismiss, and the secondary
 * button hands off to the Koin-injected ModalCoordinator. All text comes from string resources
 * except the secondary label, which the view model may supply.
 */
package com.raltafen.chalkboard.ui.custom.popups

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.ui.multiselect.BindingDialogFragment
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.PopupDialogMessageBinding
import androidx.appcompat.content.res.AppCompatResources
import phonebook.helpers.removeLinkUnderline
import app.dialog.navigation.ModalCoordinator
import org.koin.android.ext.android.inject
import popup.PopUpViewModelHolder

open class PopUpMessageDialog :
    BindingDialogFragment<PopupDialogMessageBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PopupDialogMessageBinding =
        PopupDialogMessageBinding::inflate
    /**
     * The holder is read from the fragment arguments on first access.
     */
    val viewModel: PopUpViewModelHolder by navArgs()
    val service: ModalCoordinator by inject()
    override fun onViewBound() {
        // If binding is null, nothing is bound, but the cancel flags below are still applied.
        binding?.run {
            popUpActionButton.setOnClickListener {
                viewModel.popUpViewModel.onDismiss()
            }
            // The continue hook and label run only while the fragment has a context.
            context?.apply {
                viewModel.popUpViewModel.onContinueBound()
                getString(R.string.continue_title)?.let {
                    popUpActionButton.setButtonTextViewText(it)
                }
            }
            // Called whether or not a context is present.
            viewModel.popUpViewModel.onButtonBound()
            secondaryActionButton.run {
                // Shown even when no label id is given; in that case the button keeps its layout
                // text.
                visibility = View.VISIBLE
                viewModel.popUpViewModel.getSecondaryButtonTextResId()?.let {
                    setButtonTextViewText(getString(it))
                }
                setOnClickListener {
                    // Passes both the fragment and the view model to the coordinator.
                    service.handleSecondaryAction(this@PopUpMessageDialog, viewModel.popUpViewModel)
                }
            }

            // The title becomes null when there is no context.
            popUpTitle.text = context?.run {
                viewModel.popUpViewModel.onTitleBound()
                getString(R.string.a_friendly_reminder_title)
            }
            context?.run {
                viewModel.popUpViewModel.onMessageBound()
                getString(R.string.a_friendly_reminder_message)?.let {
                    // The resource is parsed as HTML, and LinkMovementMethod makes its links
                    // respond to taps.
                    val text = Html.fromHtml(it)
                    popUpMessage.run {
                        this.text = text
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                    // Runs after the text and movement method are set on the view.
                    removeLinkUnderline(popUpMessage)
                }
            }
            context?.run {
                viewModel.popUpViewModel.onIconBound()
                popUpIcon.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_friendly_reminder))
            }
        }
        // Together with the next line, this leaves the buttons as the only way to close the
        // dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

}

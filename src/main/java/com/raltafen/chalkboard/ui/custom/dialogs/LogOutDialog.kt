/*
 * Shows a logout confirmation bottom sheet driven by a view model passed in navigation arguments.
 * Cancel dismisses at once, while confirm starts logoutUserWithCall. The model's loading state
 * toggles the button's spinner, and its logout event dismisses the sheet. Observers are tied to
 * the view lifecycle, so they stop when the sheet's view is destroyed.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsTracker
import app.dialog.callbacks.LogOutDialogArgs
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogLogOutBinding
import org.koin.android.ext.android.inject

class LogOutDialog: BindingBottomSheet<DialogLogOutBinding>() {
    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, DialogLogOutBinding> =
        Inflater

    private val args by navArgs<LogOutDialogArgs>()

    private val analytics: AnalyticsTracker by inject()

    override fun onViewBound() {
        binding?.apply {
            cancelButton.setOnClickListener {
                dismiss()
            }

            confirmButton.setOnClickListener {
                // The sheet stays open until the model posts logoutEvent; on failure only loading
                // is cleared, so the user can confirm again.
                args.viewModel.logoutUserWithCall()
            }
            args.viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
                if(isLoading) { confirmButton.showLoadingWithText() }
                else { confirmButton.hideLoading() }
            }

            // The event fires once per post, so the sheet is not dismissed a second time when the
            // observer re-attaches.
            args.viewModel.logoutEvent.observe(viewLifecycleOwner) {
                dismiss()
            }
            // The prompt comes from the model, so each implementation supplies its own text.
            bodyTextView.text = context?.getString(args.viewModel.messageResId)
        }
    }

    object Inflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogLogOutBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            root: ViewGroup?,
            attach: Boolean
        ): DialogLogOutBinding {
            val view = inflater.inflate(
                R.layout.dialog_log_out,
                root,
                false
            )
            // The view is inflated unattached and added by hand only when attach is true, which
            // needs a non-null root.
            if (attach) root!!.addView(view)
            return DialogLogOutBinding.bind(view)
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0

    }
}

/*
 * Bottom-sheet dialog for editing an auto-reply message. It asks the view model to fetch the
 * current text and shows it in the field; Save passes the field text on for validation and saving.
 * Results come back as observed events: loading drives the save spinner and the in-flight count,
 * validation errors show inline, other errors open an error dialog, and a dismiss request
 * navigates away. The navigation arguments give the reply type, which picks the title, and the
 * mode, which decides whether onboarding continues.
 */
package com.raltafen.chalkboard.ui.main.settings.autoreply

import app.analytics.AnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.autoreply.AutoReplyTextDialogArgs
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogAutoReplyTextBinding
import com.raltafen.chalkboard.routing.OnboardingCoordinator
import com.raltafen.chalkboard.ui.custom.dialogs.ErrorDialogFactory
import inflight.InFlightTracker
import app.navigation2.AutoReplyNavigator
import app.navigation2.ErrorNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AutoReplyTextDialog : BindingBottomSheet<DialogAutoReplyTextBinding>() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    private val replyService: AutoReplyNavigator by inject()
    private val onboardingCoordinator: OnboardingCoordinator by inject()
    private val errorService: ErrorNavigator by inject()
    private val analytics: AnalyticsTracker by inject()

    private val args: AutoReplyTextDialogArgs by navArgs()

    /**
     * Assigned at the start of onViewBound, before any listener or observer uses it; reading it
     * earlier throws.
     */
    lateinit var autoReplyTextDialogViewModel: AutoReplyTextDialogViewModel


    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogAutoReplyTextBinding
        = DialogAutoReplyTextBinding::inflate

    override fun onViewBound() {
        // Back presses and outside taps no longer close the sheet, so it closes through btnCancel
        // or the navigation done on a dismiss request.
        isCancelable = false

        autoReplyTextDialogViewModel = getViewModel()
        // A missing argument leaves the id empty; the server then refuses the fetch (error dialog)
        // or the save (inline error).
        autoReplyTextDialogViewModel.phoneNumberNodeId = arguments?.getString("phoneNumberNodeId") ?: ""

        binding?.apply {
            // Also sets the title, because hideError calls initTitle.
            hideError()
            NavHostFragment.findNavController(this@AutoReplyTextDialog)
            edtMessage.setText("")
            // Gaining focus clears a shown error, so the user can retype after an EMPTY or API
            // error.
            edtMessage.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    hideError()
                }
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnSave.setOnClickListener {
                // Copies the field into replyText first, so the view model holds the same text it
                // is asked to validate.
                saveChangesToDI()
                autoReplyTextDialogViewModel.validateAutoReply(edtMessage.text.toString())
            }

            // Each true starts the spinner and acquires an in-flight hold, each false stops it and
            // releases one, and null changes nothing.
            val showLoading = { show: Boolean? ->
                if (show != null) {
                    if (show) {
                        btnSave.showLoadingWithText()
                        InFlightTracker.acquire()
                    } else {
                        btnSave.hideLoading()
                        InFlightTracker.release()
                    }
                }
            }
            autoReplyTextDialogViewModel.loading.observe(viewLifecycleOwner, showLoading)

            // API_ERROR with no throwable message shows an empty string, yet the error background
            // is still applied.
            val validationHandler: (Pair<AutoReplyTextDialogViewModel.AutoReplyTextValidationError, Throwable?>?) -> Unit = {
                it?.apply {
                    when (first) {
                        AutoReplyTextDialogViewModel.AutoReplyTextValidationError.EMPTY -> {
                            showError(getString(R.string.auto_reply_edit_message_error_empty))
                        }
                        AutoReplyTextDialogViewModel.AutoReplyTextValidationError.API_ERROR -> {
                            showError(second?.message ?: "")
                        }
                    }
                }
            }
            autoReplyTextDialogViewModel.validationErrors.observe(viewLifecycleOwner, validationHandler)

            // These errors open a dialog built from the throwable rather than the inline error
            // text.
            val errorHandler: (Throwable) -> Unit = { error ->
                errorService.showErrorDialog(findNavController(),
                    error,
                    ErrorDialogFactory.fromThrowable(error, null))
            }
            autoReplyTextDialogViewModel.errors.observe(viewLifecycleOwner, errorHandler)

            // Records the edit, returns to auto-reply settings and, when opened from onboarding,
            // moves on to user name capture.
            autoReplyTextDialogViewModel.dismissRequest.observe(viewLifecycleOwner) {
                analytics.trackAutoReplyEdited()
                replyService.navigateToAutoReplySettings(findNavController())
                // In onboarding mode, continue with the onboarding flow
                if (args.openedFrom == AutoReplyTextDialogMode.ONBOARDING) {
                    onboardingCoordinator.showUserNameCapture(findNavController())
                }
            }

            // A null result shows the default auto-reply string instead.
            val textHandler = { text: String? ->
               edtMessage.setText(text ?: getString(R.string.auto_reply_default_text))
            }
            autoReplyTextDialogViewModel.textUpdates.observe(viewLifecycleOwner, textHandler)

            // Started last, after every observer is registered, so the fetch's loading, text and
            // error events reach this dialog.
            autoReplyTextDialogViewModel.fetchAutoReplyText(args.autoReplyType)
        }
    }

    /**
     * Skipped when there is no activity or binding, since the drawable lookup needs the activity
     * as context.
     */
    private fun showError(message: String) {
        activity?.let { activity ->
            binding?.apply {
                txtError.apply {
                    visibility = View.VISIBLE
                    text = message
                }
                edtMessage.background = ContextCompat.getDrawable(activity, R.drawable.edit_text_error)
            }
        }
    }

    /**
     * Reverses showError and reapplies the title, with the same activity and binding checks.
     */
    private fun hideError() {
        activity?.let { activity ->
            binding?.apply {
                txtError.apply {
                    visibility = View.GONE
                    text = ""
                }
                edtMessage.background = ContextCompat.getDrawable(activity, R.drawable.edit_text)
                initTitle(args.autoReplyType)
            }
        }
    }

    /**
     * OUT_OF_HOURS gets its own title; MISSED_CALL gets the generic edit title.
     */
    private fun DialogAutoReplyTextBinding.initTitle(autoReplyType : AutoReplyType) {
        if (autoReplyType == AutoReplyType.OUT_OF_HOURS) {
            autoReplyTitle.text = getString(R.string.edit_out_of_hours_auto_reply_message)
        } else {
            autoReplyTitle.text = getString(R.string.auto_reply_edit_message_title)
        }
    }


    /**
     * Only sets the view model's replyText; nothing is sent to the server here.
     */
    private fun DialogAutoReplyTextBinding.saveChangesToDI() {
        autoReplyTextDialogViewModel.replyText = edtMessage.text.toString()
    }
}

/*
 * Lets the user enter a new phone number twice, has AccountDetailsViewModel validate the pair, and
 * on success asks the same view model to change the number. Pressing confirm disables the button
 * and calls validatePhoneNumber. The confirmValidation observer either shows an inline error and
 * re-enables the button, or calls changePhoneNumber. The isSaving and errorEvent observers then
 * report the outcome. countryCode comes from the navigation arguments and must be set in
 * onViewBound before any click can read it.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.dialog.callbacks.ChangePhoneNumberDialogArgs
import app.ui.multiselect.BindingBottomSheet
import app.ui.multiselect.TextChangedWatcher
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.databinding.DialogChangePhoneNumberBinding
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel.ValidationResult
import phonebook.helpers.hasErrorCode
import phonebook.helpers.isBadUserInput
import phonebook.helpers.isTooManyChangeRequests
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import app.navigation2.SettingsNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.voip.PhoneNumberValidator
import app.ui.toggle.SnackbarHelper

/**
 * Bottom sheet whose views come from the generated binding; every view access is null-safe through
 * binding.
 */
class ChangePhoneNumberDialog : BindingBottomSheet<DialogChangePhoneNumberBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Koin resolves the navigator lazily; here it is used only to open help when the server
     * rejects a recent number change.
     */
    private val lazyService by inject<SettingsNavigator>()

    /**
     * Navigation arguments supplying the country code used for display, validation and the change
     * request.
     */
    private val countryCodeSource by navArgs<ChangePhoneNumberDialogArgs>()

    /**
     * Assigned in onViewBound; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var countryCode: String

    /**
     * Set at the start of onViewBound, before any observer or click listener uses it.
     */
    lateinit var accountDetailsViewModel: AccountDetailsViewModel

    /**
     * Tells the base sheet how to inflate DialogChangePhoneNumberBinding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogChangePhoneNumberBinding
        = DialogChangePhoneNumberBinding::inflate

    override fun onViewBound() {
        // Reading value resolves the Koin view model at once, instead of on first use.
        accountDetailsViewModel = viewModel<AccountDetailsViewModel>().value

        binding?.apply {
            // Each field clears its own error as soon as its text changes, so a message does not
            // outlive the input it described.
            formFieldNewPhoneNumber.activeEditText.addTextChangedListener(TextChangedWatcher {
                formFieldNewPhoneNumber.hideError()
            })
            formFieldConfirmNewPhoneNumber.activeEditText.addTextChangedListener(TextChangedWatcher {
                formFieldConfirmNewPhoneNumber.hideError()
            })

            // Must run before the country mappings below, which all read countryCode.
            countryCode = countryCodeSource.countryCode

            // The code returned by getCountryCode picks the flag string. "US" has its own value,
            // while "GB" and any other result share one value, so an unrecognised code shows the
            // same flag as "GB".
            formFieldNewPhoneNumber.setCountryFlag(
                when (PhoneNumberValidator().getCountryCode(countryCode)) {
                    "US" -> "\ud83c\uddfa\ud83c\uddf8"
                    "GB" -> "\ud83c\uddec\ud83c\udde7"
                    else -> "\ud83c\uddec\ud83c\udde7"
                }
            )

            formFieldConfirmNewPhoneNumber.setCountryFlag(
                when (PhoneNumberValidator().getCountryCode(countryCode)) {
                    "US" -> "\ud83c\uddfa\ud83c\uddf8"
                    "GB" -> "\ud83c\uddec\ud83c\udde7"
                    else -> "\ud83c\uddec\ud83c\udde7"
                }
            )

            // Same mapping for the dialling prefix: "US" gives "+1", and "GB" or anything else
            // gives "+44".
            formFieldNewPhoneNumber.setCountryCode(
                when (PhoneNumberValidator().getCountryCode(countryCode)) {
                    "US" -> "+1"
                    "GB" -> "+44"
                    else -> "+44"
                }
            )

            formFieldConfirmNewPhoneNumber.setCountryCode(
                when (PhoneNumberValidator().getCountryCode(countryCode)) {
                    "US" -> "+1"
                    "GB" -> "+44"
                    else -> "+44"
                }
            )

            btnCancel.setOnClickListener {
                dismiss()
            }

            btnConfirm.setOnClickListener {
                // Disabled before validating so repeated taps cannot start a second request; the
                // result observers re-enable it.
                setConfirmEnabled(false)
                accountDetailsViewModel.validatePhoneNumber(
                    formFieldNewPhoneNumber.text.toString(),
                    formFieldConfirmNewPhoneNumber.text.toString(),
                    countryCode
                )
            }

            // Only VALID moves on to the change request. Each other result marks the field it
            // concerns and re-enables confirm. Under VALID the button stays disabled while the
            // change runs.
            accountDetailsViewModel.confirmValidation.observe(viewLifecycleOwner) {
                when (it) {
                    ValidationResult.ERR_INITIAL_FIELD_EMPTY -> {
                        formFieldNewPhoneNumber.showError(getString(R.string.new_phone_number_empty_message))
                        btnConfirm.isEnabled = true
                    }

                    ValidationResult.ERR_CONFIRM_FIELD_EMPTY -> {
                        formFieldConfirmNewPhoneNumber.showError(getString(R.string.new_phone_number_empty_message))
                        setConfirmEnabled(true)
                    }

                    ValidationResult.ERR_NOT_MATCH -> {
                        formFieldConfirmNewPhoneNumber.showError(getString(R.string.new_phone_number_not_match_message))
                        setConfirmEnabled(true)
                    }

                    ValidationResult.VALID -> {
                        // Only the first field is sent, since VALID means both entries matched.
                        accountDetailsViewModel.changePhoneNumber(
                            formFieldNewPhoneNumber.text.toString(),
                            countryCode
                        )
                    }

                    ValidationResult.INVALID_INITIAL_FIELD -> {
                        formFieldNewPhoneNumber.showError(getString(R.string.invalid_phone_number_message))
                        setConfirmEnabled(true)
                    }

                    ValidationResult.INVALID_CONFIRM_FIELD -> {
                        formFieldConfirmNewPhoneNumber.showError(getString(R.string.invalid_phone_number_message))
                        setConfirmEnabled(true)
                    }
                }
            }

            // Any emission, whatever its value, hides progress and shows the green success
            // snackbar.
            accountDetailsViewModel.isSaving.observe(viewLifecycleOwner) {
                hideProgress()

                SnackbarHelper.show(
                    context,
                    message = getString(R.string.change_email_success_message),
                    icon = R.drawable.ic_check_white_2,
                    color = R.color.lightGreen
                )
            }

            accountDetailsViewModel.errorEvent.observe(viewLifecycleOwner) {
                // A null event carries no error to show, so the button is simply made usable
                // again.
                if (it == null) {
                    setConfirmEnabled(true)
                } else {
                    // This error closes the sheet and routes to help through this dialog's nav
                    // controller.
                    if (it.hasErrorCode("USER_RECENT_PHONE_NUMBER_CHANGE")) {
                        dismiss()
                        lazyService.openHelp(NavigationHelper.findNavController(this@ChangePhoneNumberDialog))
                        setConfirmEnabled(true)
                    } else {
                        // Branches are tested top to bottom, and the first match wins. An error
                        // that is both too-many-requests and bad input gets the too-many-requests
                        // message. The already-exists branch puts an inline error on the confirm
                        // field and yields null, so no snackbar appears.
                        val message =
                            when {
                                it.hasErrorCode("USER_PHONE_NUMBER_ALREADY_EXISTS") || it.hasErrorCode(
                                    "PHONE_NUMBER_ALREADY_TAKEN"
                                ) -> {
                                    formFieldConfirmNewPhoneNumber.showError(getString(R.string.phone_number_exists_api_message))
                                    null
                                }

                                it.isTooManyChangeRequests() -> {
                                    getString(R.string.too_many_requests_error_message)
                                }

                                it.hasErrorCode("USER_COUNTRY_CODE_MISMATCH") -> {
                                    getString(R.string.mismatch_country_code_message)
                                }

                                it.hasErrorCode("USER_INVALID_PHONE_NUMBER_VOIP") || it.hasErrorCode(
                                    "USER_INVALID_PHONE_NUMBER"
                                ) -> {
                                    getString(R.string.invalid_phone_number_message)
                                }

                                // For other bad-input errors, the server's own message text is
                                // shown.
                                it.isBadUserInput() -> {
                                    it.message.toString()
                                }

                                else -> {
                                    getString(R.string.unknown_error_message)
                                }
                            }

                        // A snackbar appears only for a non-null message; both paths re-enable
                        // confirm so the user can retry.
                        if (message != null) {
                            SnackbarHelper.show(
                                context,
                                message = message,
                                icon = R.drawable.ic_exclamation_circle_filled,
                                color = R.color.lightRed
                            )
                            setConfirmEnabled(true)
                        } else {
                            setConfirmEnabled(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Null-safe, so a call after the view's binding is gone changes nothing.
     */
    fun setConfirmEnabled(enable: Boolean) {
        binding?.btnConfirm?.isEnabled = enable
    }
}

/*
 * Bottom sheet for changing an email address: it passes the two field texts to
 * AccountDetailsViewModel and reacts to three LiveData streams. Validation results put an error on
 * one field and re-enable the confirm button. A VALID result clears both errors and saves again. A
 * save emission shows a success snackbar. Error events are sorted by the GraphQL "extensions"
 * code. A duplicate address is shown inline, and other errors hide the progress bar and show a red
 * snackbar. The view model is fetched in onViewBound before any observer is attached.
 */
package com.raltafen.chalkboard.ui.custom.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.multiselect.BindingBottomSheet
import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.network.apollo.ApolloErrorException
import com.raltafen.chalkboard.ui.main.settings.accountdetails.AccountDetailsViewModel
import app.ui.binding2.EditFormBinding
import phonebook.helpers.isBadUserInput
import phonebook.helpers.isTooManyChangeRequests
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.ui.toggle.SnackbarHelper

class ChangeEmailDialog() : BindingBottomSheet<EditFormBinding>() {

    /**
     * Assigned in onViewBound; reading it earlier throws because it is lateinit.
     */
    lateinit var accountDetailsViewModel: AccountDetailsViewModel

    /**
     * Supplies the Inflater object as the base class's binding factory.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> EditFormBinding
        = Inflater

    override fun onViewBound() {
        accountDetailsViewModel = getViewModel()
        binding?.apply {
            // Each edit clears only its own field's error, so a stale message goes away as soon as
            // the user types.
            secondField.doOnTextChanged { secondField.clearError() }
            firstField.doOnTextChanged { firstField.clearError() }

            // The outcome of clickSave comes back through the observers below, not through a
            // return value.
            deleteButton.setOnClickListener { accountDetailsViewModel.clickSave(secondField.text.toString(), firstField.text.toString()) }
            saveButton.setOnClickListener { dismiss() }

            // Every case except VALID marks one field and re-enables the confirm button; results
            // not listed are ignored.
            accountDetailsViewModel.initialValidation.observe(viewLifecycleOwner) {
                when (it) {
                    AccountDetailsViewModel.ValidationResult.VALID -> {
                        secondField.clearError()
                        firstField.clearError()
                        // This second call passes only the second field's text.
                        accountDetailsViewModel.clickSave(secondField.text.toString())
                    }
                    AccountDetailsViewModel.ValidationResult.INVALID_INITIAL_FIELD -> {
                        secondField.showError(getString(R.string.invalid_email_address_message))
                        setConfirmEnabled(true)
                    }
                    AccountDetailsViewModel.ValidationResult.INVALID_CONFIRM_FIELD -> {
                        firstField.showError(getString(R.string.invalid_email_address_message))
                        setConfirmEnabled(true)
                    }
                    AccountDetailsViewModel.ValidationResult.ERR_NOT_MATCH -> {
                        firstField.showError(getString(R.string.new_email_address_not_match_message))
                        setConfirmEnabled(true)
                    }
                    AccountDetailsViewModel.ValidationResult.ERR_INITIAL_FIELD_EMPTY -> {
                        secondField.showError(getString(R.string.new_email_address_empty_message))
                        setConfirmEnabled(true)
                    }
                    AccountDetailsViewModel.ValidationResult.ERR_CONFIRM_FIELD_EMPTY -> {
                        firstField.showError(getString(R.string.new_email_confirmation_address_empty_message))
                        setConfirmEnabled(true)
                    }
                    else -> {}
                }
            }

            // Each emission hides the progress bar and shows the green success snackbar; the
            // emitted value is not inspected.
            accountDetailsViewModel.isSaving.observe(viewLifecycleOwner) {
                this@ChangeEmailDialog.hideProgressbar()
                SnackbarHelper.show(context, getString(R.string.change_email_success_message), color = R.color.lightGreen, icon = R.drawable.ic_check_white_2)
            }

            // Null events are skipped by the let.
            accountDetailsViewModel.errorEvent.observe(viewLifecycleOwner) { error ->
                error?.let {
                    // The GraphQL error code is read from the error's "extensions" map
                    val isUserEmailExists =
                        (error as? ApolloErrorException)?.errorResponse?.run {
                            // The result is false when "extensions" is missing or not a HashMap,
                            // when "code" is not a String, or, through the elvis, when the error
                            // is not an ApolloErrorException.
                            customAttributes["extensions"] != null &&
                                ((customAttributes["extensions"] as? HashMap<*, *>)?.get("code") as? String) == "USER_EMAIL_ALREADY_EXISTS"
                        } ?: false
                    // A duplicate address is reported inline on the first field and the button is
                    // re-enabled, while the progress bar is left as it is.
                    if (isUserEmailExists) {
                        firstField.showError(getString(R.string.user_email_exists_error_message))
                        setConfirmEnabled(true)
                    }
                    else {
                        this@ChangeEmailDialog.hideProgressbar()
                        val errorMessage =
                            when {
                                // Order matters: too many requests wins over the
                                // USER_INVALID_EMAIL code, which wins over a bad-input error,
                                // whose own message is shown; anything else gets the generic text.
                                it.isTooManyChangeRequests() -> getString(R.string.too_many_requests_error_message)
                                (error as? ApolloErrorException)?.errorResponse?.run {
                                    customAttributes["extensions"] != null &&
                                        ((customAttributes["extensions"] as? HashMap<*, *>)?.get("code") as? String) == "USER_INVALID_EMAIL"
                                } ?: false -> getString(R.string.invalid_email_address_message)
                                it.isBadUserInput() -> it.message.toString()
                                else -> getString(R.string.unknown_error_message)
                            }
                        SnackbarHelper.show(context, errorMessage, icon = R.drawable.ic_exclamation_circle_filled, color = R.color.lightRed)
                    }
                }
            }
        }
    }

    /**
     * Does nothing once binding is null.
     */
    fun setConfirmEnabled(enabled: Boolean) {
        binding?.deleteButton?.let { it.isEnabled = enabled }
    }

    /**
     * Stateless binding factory: p1 inflates, p2 is the parent and p3 says whether to attach.
     */
    object Inflater : (LayoutInflater, ViewGroup?, Boolean) -> EditFormBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): EditFormBinding {
            val view = p1.inflate(R.layout.dialog_change_email, p2, false)
            // Inflation passes false, so attaching happens here, and a true p3 with a null p2
            // throws at the !!.
            if (p3) {
                p2!!.addView(view)
            }
            return EditFormBinding.bind(view)
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}

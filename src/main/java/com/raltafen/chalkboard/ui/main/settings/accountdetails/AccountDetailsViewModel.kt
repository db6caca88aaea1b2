/*
 * Backs the account-details settings screen. Views observe the SingleLiveEvent fields. Validation
 * methods post a result synchronously into initialValidation or confirmValidation. Submit and
 * refresh methods launch a routine in viewModelScope, pass it this view model, and the routine
 * reports back through these fields. Validation and submission are separate calls, and nothing
 * here ties a VALID result to the submit methods. Refreshing acquires InFlightTracker here and
 * leaves the release to the fetch routine.
 */
package com.raltafen.chalkboard.ui.main.settings.accountdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import accountdetails.ChangeEmailAddressRoutine
import accountdetails.ChangePhoneNumberRoutine
import accountdetails.FetchAccountDetailsRoutine
import android.util.Patterns
import app.voip.PhoneNumberValidator
import inflight.InFlightTracker
import kotlinx.coroutines.launch
import app.auth2.AuthService
import app.voip.SingleLiveEvent
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class AccountDetailsViewModel constructor(val dataService: AuthService): ViewModel(){

    val dispatcher: CoroutineDispatcher = Dispatchers.Main
    var selectedOption: String?=null

    enum class ValidationResult {
        VALID,
        ERR_NOT_MATCH,
        ERR_INITIAL_FIELD_EMPTY,
        ERR_CONFIRM_FIELD_EMPTY,
        INVALID_INITIAL_FIELD,
        INVALID_CONFIRM_FIELD
    }



    val isLoading = SingleLiveEvent<Boolean>()
    val isDeleting = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val isSaving = SingleLiveEvent<Boolean>()
    val isSuccess = SingleLiveEvent<Boolean>()
    val initialValue = SingleLiveEvent<String>()
    val confirmValue = SingleLiveEvent<String>()
    val initialError = SingleLiveEvent<String>()
    val confirmError = SingleLiveEvent<String>()
    val email = SingleLiveEvent<String>()
    val subscriptionStatus = SingleLiveEvent<SubscriptionState>()
    /**
     * Set to the creation time of the view model and never reassigned, since it is a val.
     */
    val subscriptionEndDate = Date()
    val options = SingleLiveEvent<List<String>>()
    val selectedIndex = SingleLiveEvent<Int>()

    /**
     * Returns null when no index or no options have been posted, or when the index is out of
     * range. With options ["A", "B"], index 1 gives "B" and index 2 gives null.
     */
    fun getSelectedValue(): String? {
        return selectedIndex.value?.let { index ->
            options.value?.let { list ->
                list.getOrNull(index)
            }
        }
    }
    /** Loads the account's details into the form (FetchAccountDetailsRoutine releases the tracker). */
    fun refreshSelectedCompany() {
        // Acquired before the launch so the tracker counts the work as busy from this call onward,
        // not only from when the coroutine first runs.
        InFlightTracker.acquire()
        viewModelScope.launch { FetchAccountDetailsRoutine(this@AccountDetailsViewModel).fetchAccountDetails() }
    }
    val initialValidation = SingleLiveEvent<ValidationResult>()
    val confirmValidation = SingleLiveEvent<ValidationResult>()

    /** The change-email sheet's confirm: both entries checked in order, the first failure reported. */
    fun clickSave(email: String, confirmEmail: String) {
        initialValidation.value = when {
            email.isEmpty() -> ValidationResult.ERR_INITIAL_FIELD_EMPTY
            confirmEmail.isEmpty() -> ValidationResult.ERR_CONFIRM_FIELD_EMPTY
            email != confirmEmail -> ValidationResult.ERR_NOT_MATCH
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ValidationResult.INVALID_INITIAL_FIELD
            else -> ValidationResult.VALID
        }
    }

    /** Sends the checked new email (ChangeEmailAddressRoutine reports through isSaving or errorEvent). */
    fun clickSave(email: String) {
        // Runs in viewModelScope, so the request is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { ChangeEmailAddressRoutine(this@AccountDetailsViewModel, email).changeEmailAddress() }
    }

    /** The change-number sheet's confirm: both entries checked in order, the first failure reported. */
    fun validatePhoneNumber(phoneNumber: String, confirmPhoneNumber: String, countryCode: String) {
        val validator = PhoneNumberValidator()
        // Posts to confirmValidation rather than initialValidation. Blank entries count as empty,
        // and the comparison ignores surrounding spaces, so " 555" matches "555". The validator is
        // then given phoneNumber untrimmed.
        confirmValidation.value = when {
            phoneNumber.isBlank() -> ValidationResult.ERR_INITIAL_FIELD_EMPTY
            confirmPhoneNumber.isBlank() -> ValidationResult.ERR_CONFIRM_FIELD_EMPTY
            phoneNumber.trim() != confirmPhoneNumber.trim() -> ValidationResult.ERR_NOT_MATCH
            !validator.isValid(phoneNumber) -> ValidationResult.INVALID_INITIAL_FIELD
            else -> ValidationResult.VALID
        }
    }

    /** Sends the checked new number with its country (ChangePhoneNumberRoutine reports through isSaving or errorEvent). */
    fun changePhoneNumber(phoneNumber: String, countryCode: String) {
        viewModelScope.launch { ChangePhoneNumberRoutine(this@AccountDetailsViewModel, countryCode, phoneNumber).changePhoneNumber() }
    }
}

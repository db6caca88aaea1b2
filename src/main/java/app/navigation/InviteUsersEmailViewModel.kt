/*
 * Holds the state of the invite-by-email step: the view forwards button clicks and closes here,
 * and observers read the results from the LiveData fields. emailError is the read-only view of
 * emailErrorMessage. The SingleLiveEvent fields carry one-off outcomes such as success, failure
 * and dismissal.
 */
package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import app.voip.SingleLiveEvent
import kotlinx.coroutines.launch

class InviteUsersEmailViewModel(val dataService: AuthService) : ViewModel() {
    final val emailErrorMessage: MutableLiveData<String>
    final val emailError: LiveData<String>
    final val dismissEvent: SingleLiveEvent<Unit>
    final val inviteSuccessMessage: SingleLiveEvent<String>
    final val inviteError: SingleLiveEvent<Throwable>
    final val emailInfoMessage: SingleLiveEvent<String>

    init {
        this.emailErrorMessage = MutableLiveData()
        this.emailError = this.emailErrorMessage
        this.dismissEvent = SingleLiveEvent()
        this.inviteSuccessMessage = SingleLiveEvent()
        this.inviteError = SingleLiveEvent()
        this.emailInfoMessage = SingleLiveEvent()
    }

    /** The email step's continue: the server checks the address (checkEmailValidity posts the outcome). */
    fun onInviteButtonClicked(email: String) {
        // Runs on viewModelScope, so the check is cancelled when the view model is cleared.
        viewModelScope.launch { checkEmailValidity(email) }
    }

    /** The email step's close. */
    fun onClose() {
        dismissEvent.call()
    }
}

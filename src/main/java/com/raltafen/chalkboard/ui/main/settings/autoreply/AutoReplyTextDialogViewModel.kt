/*
 * Holds the auto-reply dialog's state and exposes results as events the dialog observes. Fetch and
 * save run in viewModelScope through helper objects that receive this view model. The type stored
 * by the fetch is the one the save later uses.
 */
package com.raltafen.chalkboard.ui.main.settings.autoreply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import kotlinx.coroutines.launch
import app.autoreply.FetchAutoReplyText
import app.voip.SingleLiveEvent

class AutoReplyTextDialogViewModel(
    val dataService: AuthService
) : ViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val dismissRequest = SingleLiveEvent<Unit>()
    val textUpdates = SingleLiveEvent<String>()
    val validationErrors = SingleLiveEvent<Pair<AutoReplyTextValidationError, Throwable?>>()
    val errors = SingleLiveEvent<Throwable>()
    var phoneNumberNodeId = ""
    var replyText = ""
    /**
     * Stays MISSED_CALL until fetchAutoReplyText stores the type that a later save passes on.
     */
    var autoReplyType = AutoReplyType.MISSED_CALL

    enum class AutoReplyTextValidationError {
        EMPTY,
        API_ERROR
    }

    fun fetchAutoReplyText(autoReplyType: AutoReplyType) {
        this.autoReplyType = autoReplyType
        viewModelScope.launch {
            // Fetch failures go to the error dialog, not the inline field error; the loading flag
            // is cleared either way.
            FetchAutoReplyText(this@AutoReplyTextDialogViewModel, autoReplyType).run()
        }
    }

    fun validateAutoReply(message: String) {
        when {
            // Whitespace-only text such as three spaces counts as blank, so EMPTY is posted with
            // no throwable and no save starts.
            message.isBlank() -> {
                validationErrors.postValue(Pair(
                    AutoReplyTextValidationError.EMPTY,
                    null)
                )
            }
            else -> {
                saveAutoReplyMessage(message)
            }
        }
    }

    fun saveAutoReplyMessage(savedText: String) {
        viewModelScope.launch {
            ChangeAutoReplyTextCoroutine(this@AutoReplyTextDialogViewModel, autoReplyType, savedText)()
        }
    }
}

package com.raltafen.chalkboard.ui.main.settings.autoreply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import kotlinx.coroutines.launch
import app.voip.SingleLiveEvent

class AutoReplyTextDialogViewModel(
    private val dataService: AuthService
) : ViewModel() {

    val loading = SingleLiveEvent<Boolean>()
    val dismissRequest = SingleLiveEvent<Unit>()
    val textUpdates = SingleLiveEvent<String>()
    val validationErrors = SingleLiveEvent<Pair<AutoReplyTextValidationError, Throwable?>>()
    val errors = SingleLiveEvent<Throwable>()
    var phoneNumberNodeId = ""
    var replyText = ""

    enum class AutoReplyTextValidationError {
        EMPTY,
        API_ERROR
    }

    fun fetchAutoReplyText(autoReplyType: AutoReplyType) {
        viewModelScope.launch {
            // Cleared in finally, so the spinner stops even when the fetch throws.
            loading.postValue(true)
            try {
                val text = dataService.preferenceClient.getAutoReplyMessage(phoneNumberNodeId.toUInt())
                if (autoReplyType == AutoReplyType.OUT_OF_HOURS) {
                    textUpdates.postValue(text)
                } else {
                    textUpdates.postValue(text)
                }
            } catch (e: Throwable) {
                // Fetch failures go to the error dialog, not the inline field error.
                errors.postValue(e)
            } finally {
                loading.postValue(false)
            }
        }
    }

    fun validateAutoReply(message: String) {
        when {
            // Whitespace-only text counts as empty and is never sent.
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

    /**
     * A false result raises the error dialog, while a thrown exception becomes an inline API_ERROR
     * showing its message.
     */
    fun saveAutoReplyMessage(savedText: String) {
        viewModelScope.launch {
            try {
                loading.postValue(true)
                val setting = dataService.preferenceClient.setAutoReplyMessage(
                    userNodeId = phoneNumberNodeId.toUInt(),
                    message = savedText
                )
                if (setting) {
                    // Unit event with a null value. The observer only reacts to the delivery.
                    dismissRequest.postValue(null)
                } else {
                    errors.postValue(IllegalStateException("Server set setting returns false status"))
                }
            } catch (e: Throwable) {
                validationErrors.postValue(Pair(
                    AutoReplyTextValidationError.API_ERROR, e
                ))
            } finally {
                loading.postValue(false)
            }
        }
    }
}

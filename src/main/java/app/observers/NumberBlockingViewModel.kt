package app.observers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth2.AuthService
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import app.voip.PhoneNumberValidator
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.ChalkboardApplication
import com.raltafen.chalkboard.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * View model that performs the API calls related to blocking and unblocking contacts.
 *
 * Dialogs that need to trigger an API call should pass us a [BlockingUnblockingItem] and
 * call [blockNumberContinuation] or [unblockNumberContinuation]. Observers for the two [successEvent]
 * and [errorEvent] should handle the results of the call.
 */
internal class NumberBlockingViewModel(
    var item: BlockingUnblockingItem?,
    val dataService: AuthService
) : ViewModel() {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The mutation completed successfully!
     */
    val successEvent = SingleLiveEvent<Unit>()

    /**
     * Error encountered while trying to perform mutation.
     */
    val errorEvent = SingleLiveEvent<Throwable>()

    /** Blocks [item] (BlockingDialog's button); the outcome comes as [successEvent] or [errorEvent]. */
    fun blockItem() {
        viewModelScope.launch { blockNumberContinuation() }
    }

    /**
     * Blocks the number typed in BlockingWithValidationDialog: an empty or malformed number is
     * refused with the field's error message as [errorEvent]; a valid one becomes [item] and is blocked.
     */
    fun blockItemWithValidation(typed: String) {
        val context = ChalkboardApplication.ApplicationContextProvider.context
        val problem = when {
            typed.isBlank() -> R.string.phone_error_empty
            !PhoneNumberValidator().isValid(typed) -> R.string.phone_error_regex
            else -> null
        }
        if (problem != null) {
            errorEvent.value = IllegalArgumentException(context?.getString(problem))
            return
        }
        item = BlockingUnblockingItem.PhoneNumber(typed.trim())
        blockItem()
    }
}

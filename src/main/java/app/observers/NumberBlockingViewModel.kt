package app.observers

import androidx.lifecycle.ViewModel
import app.auth2.AuthService
import com.raltafen.chalkboard.models.BlockingUnblockingItem
import app.voip.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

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
}

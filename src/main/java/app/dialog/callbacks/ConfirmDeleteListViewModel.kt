/*
 * Deletes one messaging list and reports the outcome as one-shot events; execute runs
 * DeleteListCoroutine in viewModelScope, so the work is cancelled when the ViewModel is cleared.
 */
package app.dialog.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ListsRepository
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.MessagingList
import kotlinx.coroutines.launch

class ConfirmDeleteListViewModel(
    val listsRepository: ListsRepository,
    val list: MessagingList
) : ViewModel() {

    /**
     * Posted true before the delete and false afterwards, whether the delete succeeded or failed.
     */
    val loadingState = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val deleteCompleted = SingleLiveEvent<Unit>()

    /** Deletes the list; progress, failure and completion arrive through the events above. */
    fun execute() {
        viewModelScope.launch { DeleteListCoroutine(this@ConfirmDeleteListViewModel) }
    }
}

package app.dialog.callbacks

import androidx.lifecycle.ViewModel
import app.repository.ListsRepository2
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.MessagingList

/**
 * Holds the list to delete and the events its delete coroutine posts.
 */
class ConfirmDeleteListViewModel(
    val listsRepository: ListsRepository2,
    val list: MessagingList
) : ViewModel() {

    val loadingState = SingleLiveEvent<Boolean>()
    val errorEvent = SingleLiveEvent<Throwable>()
    val deleteCompleted = SingleLiveEvent<Unit>()
}

/*
 * Holds the list, message, repositories and analytics the send runs on, and exposes loading, sent
 * count and error as LiveData. It starts the send in viewModelScope, so the send is cancelled when
 * the view model is cleared.
 */
package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics.AnalyticsTracker
import app.repository.ConversationRepository
import app.repository.ListsRepository
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.MessagingList

class SendToListConfirmationDialogViewModel(
    val list: MessagingList,
    val message: String,
    val listsRepository: ListsRepository,
    val chatRepository: ConversationRepository,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    val productAnalytics: AnalyticsTracker
) : ViewModel() {
    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    val mutableSentCount = SingleLiveEvent<Int>()

    val mutableError = SingleLiveEvent<Throwable>()

    val sentCount: LiveData<Int> = mutableSentCount
    val error: LiveData<Throwable> = mutableError
    val phoneNumberRepository: UserPhoneNumberRepositoryImpl
        get() = userPhoneNumberRepository

    /**
     * Sends the message to every customer on the list; the count sent, or the error, comes back
     * through sentCount or error.
     */
    suspend fun sendMessage() = SendMessageCoroutine(this).sendMessage()

    fun sendMessageToList() {
        // Fire-and-forget entry for the dialog. Exceptions from the send are caught in
        // SendMessageCoroutine and reported through error.
        viewModelScope.launch { sendMessage() }
    }
}

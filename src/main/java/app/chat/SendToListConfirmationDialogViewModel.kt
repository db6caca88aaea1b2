package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.repository.ConversationRepository
import app.repository.ListsRepository2
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.MessagingList

/**
 * Holds the inputs Sender reads. Its mutable fields are public because Sender writes them
 * directly.
 */
class SendToListConfirmationDialogViewModel(
    val list: MessagingList,
    val message: String,
    val listsRepository: ListsRepository2,
    val chatRepository: ConversationRepository,
    val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    val productAnalytics: AnalyticsTracker
) : ViewModel() {
    val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * The sent count and the error are one-shot events, unlike loading, which replays its last
     * value to new observers.
     */
    val mutableSentCount = SingleLiveEvent<Int>()

    val mutableError = SingleLiveEvent<Throwable>()
}

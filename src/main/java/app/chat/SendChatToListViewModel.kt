/*
 * Holds the list and draft message for the send-to-list compose screen. It exposes sending state,
 * list name and count as LiveData, and raises a one-shot review event when the draft is sendable.
 */
package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserPhoneNumberRepositoryImpl
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.MessagingList

class SendChatToListViewModel(
    private val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    list: MessagingList
) : ViewModel() {
    var messagingList = list
    var draftMessage: String? = null

    val list: MessagingList
        get() = messagingList
    val message: String?
        get() = draftMessage
    val accountRepository: UserPhoneNumberRepositoryImpl
        get() = userPhoneNumberRepository

    val mutableSending = MutableLiveData(false)
    val sending: LiveData<Boolean> = mutableSending

    /**
     * Name and count are copied from the list at construction; assigning messagingList later does
     * not update them.
     */
    val mutableListName = MutableLiveData(messagingList.name)
    val listName: LiveData<String> = mutableListName

    val mutableListCount = MutableLiveData(messagingList.customerCount)
    val listCount: LiveData<Int> = mutableListCount

    /**
     * The list and the draft to review before sending; the compose screen opens the review.
     */
    val reviewEvent = SingleLiveEvent<Pair<MessagingList, String>>()

    fun sendMessage() {
        // Emits only for a non-null, non-blank draft; a null draft or one made only of spaces
        // emits nothing.
        draftMessage?.takeIf { it.isNotBlank() }?.let { reviewEvent.value = Pair(messagingList, it) }
    }
}

package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.UserPhoneNumberRepositoryImpl
import com.raltafen.chalkboard.models.MessagingList

class SendChatToListViewModel(
    private val userPhoneNumberRepository: UserPhoneNumberRepositoryImpl,
    list: MessagingList
) : ViewModel() {
    /**
     * listName and listCount take the list's values once at construction. Nothing here updates
     * them later.
     */
    private var messagingList = list
    var draftMessage: String? = null

    /**
     * sending starts false.
     */
    private val mutableSending = MutableLiveData(false)
    val sending: LiveData<Boolean> = mutableSending

    private val mutableListName = MutableLiveData(messagingList.name)
    val listName: LiveData<String> = mutableListName

    private val mutableListCount = MutableLiveData(messagingList.customerCount)
    val listCount: LiveData<Int> = mutableListCount
}

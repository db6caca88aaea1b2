package app.chatdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ConversationRepository
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import kotlinx.coroutines.launch

class ChatOptionsViewModel(
    val conversation: Conversation?,
    val customer: Customer?,
    val chatRepository: ConversationRepository
) : ViewModel() {
    /**
     * DeleteConversationJob sets deleteSignal after a successful delete, or errorSignal with the
     * caught exception.
     */
    val deleteSignal = SingleLiveEvent<Unit>()
    val errorSignal = SingleLiveEvent<Throwable>()
    val customerLiveData = SingleLiveEvent<Customer>()

    /** Deletes the conversation (the options dialog's confirmed delete). */
    fun deleteConversation() {
        viewModelScope.launch { DeleteConversationJob(this@ChatOptionsViewModel).run() }
    }
}

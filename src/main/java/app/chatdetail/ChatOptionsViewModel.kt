package app.chatdetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ConversationRepository
import app.repository.CustomerRepositoryImpl
import app.repository.PagedCustomerRepository
import app.repository.fetchCustomerByPhoneCoroutine
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.models.Conversation
import com.raltafen.chalkboard.models.Customer
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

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

    /**
     * The options dialog's "view customer": looks the conversation's customer up by its phone number through the
     * customer repository; customerLiveData gets the customer (null when none), errorSignal the failure.
     */
    fun getCustomerByCustomerId(phoneNumber: String) {
        viewModelScope.launch {
            try {
                val customers = KoinJavaComponent.get<PagedCustomerRepository>(PagedCustomerRepository::class.java) as CustomerRepositoryImpl
                customerLiveData.value = customers.fetchCustomerByPhoneCoroutine(phoneNumber, false)
            } catch (e: Exception) {
                errorSignal.value = e
            }
        }
    }
}

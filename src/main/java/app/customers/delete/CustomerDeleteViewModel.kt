package app.customers.delete

import androidx.lifecycle.ViewModel
import app.repository.ConversationRepository
import app.repository.ListsRepository3
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteViewModelCallback

class CustomerDeleteViewModel(
    val customersRepository: ListsRepository3,
    val chatRepository: ConversationRepository,
    val customerId: String,
    val callback: CustomerDeleteViewModelCallback?) : ViewModel() {


    /**
     * Defaults to false, so chats are kept unless the switch was turned on.
     */
    var deleteChats: Boolean = false

    val deleteSignal = SingleLiveEvent<Unit?>()

}

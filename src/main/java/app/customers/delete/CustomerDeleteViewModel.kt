/*
 * Holds the customer delete dialog's state and its dependencies, which confirmDelete reads as
 * extension properties. The confirm click launches confirmDelete in viewModelScope, so the work is
 * cancelled when the model is cleared.
 */
package app.customers.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ConversationRepository
import app.repository.PagedCustomerRepository
import app.voip.SingleLiveEvent
import com.raltafen.chalkboard.ui.main.customers.customerdelete.CustomerDeleteViewModelCallback
import kotlinx.coroutines.launch

class CustomerDeleteViewModel(
    val customersRepository: PagedCustomerRepository,
    val chatRepository: ConversationRepository,
    val customerId: String,
    val callback: CustomerDeleteViewModelCallback?) : ViewModel() {


    /**
     * confirmDelete reads this when it runs. SettingsCheckedListener kind 0 also writes it
     * directly.
     */
    var deleteChats: Boolean = false

    /**
     * Fires once per confirmDelete outcome, whether success or failure.
     */
    val deleteSignal = SingleLiveEvent<Unit?>()

    /** The dialog's "delete all chats" checkbox. */
    fun toggleDeleteAllChats(checked: Boolean) {
        deleteChats = checked
    }

    /** The dialog's confirm button: deletes the customer (confirmDelete) in the model's scope. */
    fun onDeleteCustomerClick() {
        viewModelScope.launch { confirmDelete() }
    }

}

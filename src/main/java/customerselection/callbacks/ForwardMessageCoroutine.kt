package customerselection.callbacks

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.ui.main.customers.customerselection.SelectCustomerViewModel
import kotlinx.coroutines.launch

/**
 * Forwards a conversation message to a contact identity in viewModelScope and reports the outcome
 * on forwardResultSource: true once the repository call returns, false if it throws.
 */
fun SelectCustomerViewModel.forwardMessage(conversationMessageId: String, contactIdentity: String) {
    viewModelScope.launch {
        try {
            conversationRepository.forwardMessage(conversationMessageId, contactIdentity)
            forwardResultSource.value = true
        } catch (err: Exception) {
            forwardResultSource.value = false
        }
    }
}

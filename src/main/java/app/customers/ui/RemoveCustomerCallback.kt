/*
 * Runs the removal once the confirmation dialog is confirmed: it removes the customer from the
 * list, invalidates both customer list repositories, then reports the outcome through the view
 * model's events.
 */
package app.customers.ui

import androidx.lifecycle.viewModelScope
import com.raltafen.chalkboard.models.MessagingList
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveCustomerCallback(val viewModel: SelectedListsFragment, val list: MessagingList, val customerId: String) : ConfirmationDialogCallback {
    override fun onConfirm() {
        with (viewModel.tagsRecyclerViewModel) {

            viewModelScope.launch {
                try {
                    // The repository calls run off the main thread; if the removal throws, neither
                    // repository is invalidated and only errorEvent is set.
                    withContext(Dispatchers.IO) {
                        listsRepository.removeCustomerFromList(list.id, customerId)
                        customerExcludedListsRepository.invalidate()
                        customerIncludedListsRepository.invalidate()
                    }
                    removedListEvent.value = list
                } catch (e: Exception) {
                    errorEvent.value = e
                }
            }

        }
    }

    override fun onCancel() {
        // No-op
    }
}

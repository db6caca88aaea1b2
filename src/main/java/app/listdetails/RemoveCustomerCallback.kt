/*
 * On confirmation, includes the item's customer again on the IO dispatcher, posts the reloaded
 * list, lowers the messaging list's count by one and posts the name, or else phone, as an alert.
 * Exceptions go to errors.
 */
package app.listdetails

import androidx.lifecycle.viewModelScope
import customerlist.CustomerListItem
import com.raltafen.chalkboard.ui.custom.dialogs.ConfirmationDialogCallback
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoveCustomerCallback(private val dialog: ListDetailsDialog, private val item: CustomerListItem) : ConfirmationDialogCallback {
  override fun onConfirm() {

    val viewModel = dialog.viewModel

    // Launched in viewModelScope, so onConfirm returns at once and the work is cancelled if the
    // view model is cleared.
    viewModel.viewModelScope.launch {
      try {
        withContext(Dispatchers.IO) {
          val customer = item.customer
          viewModel.repository.includeCustomer(customer)
          val customers = viewModel.repository.getCustomers().map { CustomerListItem(it) } as ArrayList<CustomerListItem>
          viewModel.customerItems.postValue(customers)
          --viewModel.messagingList.customerCount
          val name = customer.fullName ?: customer.primaryPhone
          viewModel.alertMessages.postValue(name)
        }
      } catch (e: Exception) {
        viewModel.errors.postValue(e)
      }
    }


  }

  /**
   * Cancelling changes nothing.
   */
  override fun onCancel() {
  }
}

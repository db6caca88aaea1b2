/*
 * Routes a click on the list details dialog by action code. Code 0 opens the add-customer screen.
 * Any other code casts addCustomerService's value to CustomerNavigation and opens list search with
 * the dialog's navigation controller, activity and view model.
 */
package app.listdetails

import android.view.View
import app.navigation.navigationController
import app.navigation2.CustomerNavigation
import com.raltafen.chalkboard.ui.main.lists.listdetails.ListDetailsDialog

class ListDetailsClickListener (private val dialog: ListDetailsDialog, private val action: Int) : View.OnClickListener {

  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        dialog.navigateToAddCustomer()
      }
      else -> { // all others
        val navigation = dialog.addCustomerService.value as CustomerNavigation
        val navigationController = dialog.navigationController()
        navigation.openSearchForList(
          navigationController, dialog.requireActivity(), dialog.viewModel)
      }
    }
  }
}

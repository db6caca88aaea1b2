package com.raltafen.chalkboard.ui.main.customers.customerselection

import app.dialog.callbacks.ConfirmListener

class CustomerSelectionRefreshListener(private val dialog: SelectCustomerDialog) :
  ConfirmListener {
  override fun onDismissed() {
    // Dismissing reloads with refresh set; confirming does nothing.
    dialog.viewModel.loadCustomers(true)
  }

  override fun onConfirmed() {
  }
}

package com.raltafen.chalkboard.ui.main.customers.customerselection

import app.dialog.callbacks.ConfirmListener

class CustomerSelectionRefreshListener(private val dialog: SelectCustomerDialog) :
  ConfirmListener {
  override fun onConfirmed() {
    // Confirming ("try again") reloads with refresh set; dismissing does nothing.
    dialog.viewModel.loadCustomers(true)
  }

  override fun onDismissed() {
  }
}

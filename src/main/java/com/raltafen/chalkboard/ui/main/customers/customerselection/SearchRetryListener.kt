package com.raltafen.chalkboard.ui.main.customers.customerselection

import app.dialog.callbacks.ConfirmListener

class SearchRetryListener(
  private val dialog: SelectCustomerDialog,
  private val query: Pair<String, Throwable>
) : ConfirmListener {
  override fun onConfirmed() {
    // Confirming ("try again") reruns the failed query after the search delay.
    dialog.viewModel.searchCustomers(query.first)
  }

  override fun onDismissed() {
  }
}

/*
 * Opens an email app addressed to the picked address through a mailto SENDTO intent, showing the
 * dialog's no-app error when no activity can handle it.
 */
package com.raltafen.chalkboard.ui.main.customers.customerprofile

import android.content.Intent
import android.net.Uri
import phonebook.helpers.startActivityOr
import app.customers.ui.RefreshProfileHandler

class EmailCustomerAction(private val dialog: CustomerProfileDialog) :
  Function1<String, Unit> {
  override fun invoke(email: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
    if (intent.resolveActivity(dialog.requireActivity().packageManager) != null) {
      intent.startActivityOr(intent, RefreshProfileHandler(dialog))
    } else {
      dialog.showNoAppError()
    }
  }
}

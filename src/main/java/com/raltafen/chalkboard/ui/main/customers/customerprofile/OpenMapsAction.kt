/*
 * Shows an address in the maps app as an encoded geo query; without an app to handle it the dialog
 * shows its no-app error, and ReportFailureAction is passed as the launch fallback.
 */
package com.raltafen.chalkboard.ui.main.customers.customerprofile

import android.content.Intent
import android.net.Uri
import phonebook.helpers.startActivityOr

class OpenMapsAction(private val dialog: CustomerProfileDialog) :
  Function1<String, Unit> {
  override fun invoke(address: String) {
    val geoUri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")
    val intent = Intent(Intent.ACTION_VIEW, geoUri).apply {
      setPackage("com.google.android.apps.maps")
    }
    if (intent.resolveActivity(dialog.requireActivity().packageManager) != null) {
      intent.startActivityOr(intent, ReportFailureAction(dialog))
    } else {
      dialog.showNoAppError()
    }
  }
}

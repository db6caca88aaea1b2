/*
 * Opens the given URL through UrlLauncher, passing ReportFailureAction as the fallback to run.
 */
package com.raltafen.chalkboard.ui.main.customers.customerprofile

import app.navigation2.UrlLauncher

class PhoneNumberAction(private val dialog: CustomerProfileDialog) :
  Function1<String, Unit> {
  override fun invoke(url: String) {
    UrlLauncher.openUrl(url, ReportFailureAction(dialog))
  }
}

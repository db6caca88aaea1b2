package com.raltafen.chalkboard.ui.main.customers.customerprofile

import navigation.openUrl

class PhoneNumberAction(private val dialog: CustomerProfileDialog) :
  Function1<String, Unit> {
  override fun invoke(url: String) {
    // ReportFailureAction shows the dialog's no-app error when invoked.
    url.openUrl(ReportFailureAction(dialog))
  }
}

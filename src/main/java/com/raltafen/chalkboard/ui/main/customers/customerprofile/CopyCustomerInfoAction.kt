/*
 * Copies a profile field's value to the clipboard, labelled with the field title and the copied
 * string; does nothing when the dialog has no activity.
 */
package com.raltafen.chalkboard.ui.main.customers.customerprofile

import com.raltafen.chalkboard.R
import phonebook.helpers.copyToClipboard

class CopyCustomerInfoAction(private val dialog: CustomerProfileDialog) :
  Function1<CustomerInfoAdapter.Item, Unit> {
  override fun invoke(item: CustomerInfoAdapter.Item) {
    val context = dialog.activity ?: return
    val description = "${item.field.title} ${dialog.getString(R.string.copied)}"
    copyToClipboard(context, item.value, description)
  }
}

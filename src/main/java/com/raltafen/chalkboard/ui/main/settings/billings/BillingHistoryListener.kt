package com.raltafen.chalkboard.ui.main.settings.billings

import android.content.Intent
import android.net.Uri
import app.business.model.BillingHistoryData

/** A tap on an invoice's icon opens its receipt in the browser; an invoice without one does nothing. */
class BillingHistoryListener(private val fragment: BillingsFragment) : BillingHistoryAdapter.OnInvoiceClickListener {
    override fun onInvoiceClick(model: BillingHistoryData) {
        val url = model.invoiceUrl ?: return
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

/*
 * Describes one past invoice: date, number, amount and link as nullable strings, plus a required
 * status.
 */
package app.business.model

import com.raltafen.chalkboard.type.InvoiceStatus

data class BillingHistoryData(
    val invoiceDate: String?,
    val invoiceNumber: String?,
    val invoiceAmount: String?,
    val invoiceStatus: InvoiceStatus,
    val invoiceUrl: String?
)

/*
 * Converts one billing-history entry into a BillingInformationQuery.BillingHistory by reading its
 * fields by position from that class's RESPONSE_FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.InvoiceStatus

object InvoiceMapper : (ResponseReader) -> BillingInformationQuery.BillingHistory {
    override fun invoke(reader: ResponseReader): BillingInformationQuery.BillingHistory {
        val fields = BillingInformationQuery.BillingHistory.RESPONSE_FIELDS

        // The first six reads assert non-null, so a missing or null value in any of them throws
        // NullPointerException and stops the mapping.
        val typename = reader.readString(fields[0])!!
        val date = reader.readString(fields[1])!!
        val invoiceNumber = reader.readString(fields[2])!!
        val invoiceAmount = reader.readString(fields[3])!!
        val invoiceCurrency = reader.readString(fields[4])!!
        val invoiceStatus = reader.readString(fields[5])!!

        // A status string that matches no entry's rawValue becomes UNKNOWN__ instead of failing,
        // and the seventh field is read without an assertion, so it may be null.
        return BillingInformationQuery.BillingHistory(
            typename,
            date,
            invoiceNumber,
            invoiceAmount,
            invoiceCurrency,
            InvoiceStatus.values().find { it.rawValue == invoiceStatus } ?: InvoiceStatus.UNKNOWN__,
            reader.readString(BillingInformationQuery.BillingHistory.RESPONSE_FIELDS[6])
        )
    }
}

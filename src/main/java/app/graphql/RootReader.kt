/*
 * Reads one BillingHistory element of a list by delegating the whole item to InvoiceMapper through
 * readObject.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.BillingInformationQuery.BillingHistory

object RootReader : (ResponseReader.ListItemReader) -> BillingHistory {
  override fun invoke(reader: ResponseReader.ListItemReader): BillingHistory {
    return reader.readObject<BillingHistory>(InvoiceMapper)
  }
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object RootReader : (ResponseReader.ReaderContext) -> BillingHistory {
  /**
   * Takes a ReaderContext rather than a ResponseReader and leaves all field reading to
   * InvoiceMapper.
   */
  override fun invoke(reader: ResponseReader.ReaderContext): BillingHistory {
    return reader.read<BillingHistory>(InvoiceMapper)
  }
}

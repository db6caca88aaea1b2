package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object BusinessReader2 : Function1<ResponseReader, CustomerQuery.Customer2> {
  override operator fun invoke(reader: ResponseReader): CustomerQuery.Customer2 {
    val typename = reader.readString(CustomerQuery.Customer2.FIELDS[0])!!
    // The fragment comes from the Fragments FIELDS array, not Customer2.FIELDS, and a null
    // fragment throws.
    val customerFragment: CustomerFragment = reader.readFragment(CustomerQuery.Customer2.Fragments.FIELDS[0], CustomerFragmentReader)!!
    return CustomerQuery.Customer2(typename, CustomerQuery.Customer2.Fragments(customerFragment))
  }
}

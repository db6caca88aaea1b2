package app.graphql

import conversation.CustomerFragment

object BusinessReader2 : Function1<v8.j_2, CustomerQuery.Customer2> {
  override operator fun invoke(reader: v8.j_2): CustomerQuery.Customer2 {
    val typename = reader.c(CustomerQuery.Customer2.FIELDS[0])!!
    // The fragment comes from the Fragments FIELDS array, not Customer2.FIELDS, and a null
    // fragment throws.
    val customerFragment: CustomerFragment = reader.g(CustomerQuery.Customer2.Fragments.FIELDS[0], CustomerFragmentReader)!!
    return CustomerQuery.Customer2(typename, CustomerQuery.Customer2.Fragments(customerFragment))
  }
}

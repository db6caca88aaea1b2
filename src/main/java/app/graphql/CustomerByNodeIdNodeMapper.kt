/*
 * Builds CustomerByNodeIdQuery.Node from __typename and an optional customer fragment read through
 * CustomerFragmentsMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CustomerByNodeIdNodeMapper : Function1<ResponseReader, CustomerByNodeIdQuery.Node> {
  override fun invoke(reader: ResponseReader): CustomerByNodeIdQuery.Node {
    val fields = CustomerByNodeIdQuery.Node.FIELDS
    val __typename = reader.readString(fields[0])!!
    // There is no !! here, so when the fragment read yields null, asCustomer stays null instead of
    // throwing.
    var asCustomer: CustomerByNodeIdQuery.AsCustomer? =
        reader.readFragment(fields[1], CustomerFragmentsMapper)
    return CustomerByNodeIdQuery.Node(__typename = __typename, asCustomer = asCustomer)
  }
}

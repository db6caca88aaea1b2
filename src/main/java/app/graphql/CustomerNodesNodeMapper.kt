/*
 * Reads one customer node: the required type name, then the customer fragment parsed by
 * CallActivityFragmentReader from the fragment field and wrapped in Node.Fragments. A missing
 * fragment throws at !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFragment

object CustomerNodesNodeMapper : Function1<ResponseReader, CustomerNodesQuery.Node> {
  override operator fun invoke(reader: ResponseReader): CustomerNodesQuery.Node {
    val typename = reader.readString(CustomerNodesQuery.Node.RESPONSE_FIELDS[0])!!
    val customerFragment: CustomerFragment = reader.readFragment(CustomerNodesQuery.Node.Fragments.RESPONSE_FIELDS[0], CallActivityFragmentReader)!!
    return CustomerNodesQuery.Node(typename, CustomerNodesQuery.Node.Fragments(customerFragment))
  }
}

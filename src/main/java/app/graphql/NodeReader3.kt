/*
 * Builds a Node from __typename and the toggleEntitlement object that ToggleEntitlementReader
 * parses. A null for either throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

@JvmField
val NodeReader3: (ResponseReader) -> Node? = { responseReader ->
  Node(
      __typename = responseReader.readString(Node.RESPONSE_FIELDS[0])!!,
      toggleEntitlement = responseReader.readObject<ToggleEntitlement>(Node.RESPONSE_FIELDS[1]) { responseReader ->
          ToggleEntitlementReader.invoke(responseReader)
      }!!
  )
}

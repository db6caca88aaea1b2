/*
 * Builds CallActivityFragment.Customer from a response reader by taking FIELDS entries 0 to 4 by
 * position. Only the two name fields may be null, and the rest throw through !! when absent.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CallActivityFragment.Customer

object CustomerMapper : (ResponseReader) -> Customer {
  override fun invoke(reader: ResponseReader):
      Customer = reader.run {
    val __typename = readString(CallActivityFragment.Customer.FIELDS[0])!!
    // The id and nodeId entries are declared with forCustomType, so the cast to CustomTypeField
    // holds. Both are read as String and must be present.
    val id = readCustomType<String>(CallActivityFragment.Customer.FIELDS[1] as ResponseField.CustomTypeField)!!
    val nodeId = readCustomType<String>(CallActivityFragment.Customer.FIELDS[2] as ResponseField.CustomTypeField)!!
    val givenName = readString(CallActivityFragment.Customer.FIELDS[3])
    val familyName = readString(CallActivityFragment.Customer.FIELDS[4])
    Customer(
      __typename = __typename,
      id = id,
      nodeId = nodeId,
      givenName = givenName,
      familyName = familyName,
    )
  }
}

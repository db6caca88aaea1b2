/*
 * Reads FetchUsersForPhoneNumberQuery.Node from a required type-name string and a required custom
 * scalar decoded as String. A null in either field throws.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.FetchUsersForPhoneNumberQuery.Node
import app.graphql.FetchUsersForPhoneNumberQuery.Node.Companion.FIELDS

object PairMapper : (ResponseReader) -> Node {
  override fun invoke(reader: ResponseReader): Node {
    return Node(reader.readString(FIELDS[0])!!,
        reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!)
  }
}

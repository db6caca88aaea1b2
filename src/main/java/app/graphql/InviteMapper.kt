/*
 * Reads InviteQuery.Data from a required type-name string at index 0 and an object at index 1
 * parsed by NamedItemMapper, which is left null when it is absent.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import graphql.InviteQuery.Data
import graphql.InviteQuery.Data.Companion.RESPONSE_FIELDS

object InviteMapper : (ResponseReader) -> Data {
  override fun invoke(reader: ResponseReader): Data {
    return Data(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1], NamedItemMapper))
  }
}

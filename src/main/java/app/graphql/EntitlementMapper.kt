/*
 * Builds ListNodesQuery.Lists from a required type name, a required object read by
 * UserInviteReader, and an optional list whose items ListNodesEdgeMapper reads. A null list stays
 * null, but a null item throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.ListNodesQuery.Lists
import app.graphql.ListNodesQuery.Lists.Companion.FIELDS

object EntitlementMapper : (ResponseReader) -> Lists {
  override fun invoke(reader: ResponseReader): Lists {
    return Lists(reader.readString(FIELDS[0])!!,
        reader.readObject(FIELDS[1], UserInviteReader)!!,
        reader.readList(FIELDS[2]) { it.readObject(ListNodesEdgeMapper) }?.map { it!! })
  }
}

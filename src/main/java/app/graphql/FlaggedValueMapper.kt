/*
 * Reads a SessionsQuery.PageInfo. __typename and hasNextPage are required and throw
 * NullPointerException when null, while endCursor may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object FlaggedValueMapper : Function1<ResponseReader, SessionsQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): SessionsQuery.PageInfo {
        val fields = SessionsQuery.PageInfo.FIELDS
        return SessionsQuery.PageInfo(
          __typename = reader.readString(fields[0])!!,
          hasNextPage = reader.readBoolean(fields[1])!!,
          endCursor = reader.readString(fields[2])
        )
      }
}

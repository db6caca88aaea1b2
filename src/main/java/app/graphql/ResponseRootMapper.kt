/*
 * Maps one list item to a FetchNumbersForUserInviteQuery.Edge by reading the item as an object
 * through TypedObjectMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResponseRootMapper : Function1<ResponseReader.ListItemReader, FetchNumbersForUserInviteQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): FetchNumbersForUserInviteQuery.Edge {
    return reader.readObject(TypedObjectMapper)
  }
}

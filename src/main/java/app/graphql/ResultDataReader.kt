/*
 * Reads each list item as an object and maps it into a SessionsQuery.Edge through ResponseMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

@JvmField
val ResultDataReader: (ResponseReader.ListItemReader) -> SessionsQuery.Edge = { listItemReader ->
  listItemReader.readObject<SessionsQuery.Edge> { responseReader ->
    ResponseMapper.invoke(responseReader)
  }
}

/*
 * Decodes one list item into an excluded-customers Edge by reading it as an object through
 * PresignedURLItemReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResultMapper : Function1<ResponseReader.ListItemReader, ListExcludedCustomersQuery.Edge> {
  override fun invoke(reader: ResponseReader.ListItemReader): ListExcludedCustomersQuery.Edge {
    return reader.readObject<ListExcludedCustomersQuery.Edge>(PresignedURLItemReader)
  }
}

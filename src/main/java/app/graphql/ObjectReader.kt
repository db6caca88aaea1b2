/*
 * Reads one list item as a string and passes through whatever readString returns.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

@JvmField
val ObjectReader: (ResponseReader.ListItemReader) -> String? = { listItemReader ->
  listItemReader.readString()
}

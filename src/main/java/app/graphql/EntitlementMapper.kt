package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import graphql.ListsQuery.Lists
import graphql.ListsQuery.Lists.Companion.FIELDS

object EntitlementMapper : (ResponseReader) -> Lists {
  override fun invoke(reader: ResponseReader): Lists {
    // Page info is required and the edge list may be null. A null edge inside a present list
    // throws.
    return Lists(reader.readString(FIELDS[0])!!,
        reader.readObject(FIELDS[1], PageInfoMapper)!!,
        reader.readList(FIELDS[2], EdgeMapper)?.map { it!! })
  }
}

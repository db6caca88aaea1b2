/*
 * Builds a PageInfo1 from a response reader, reading its three fields by position in
 * PageInfo1.FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ContactFieldsMapper : Function1<ResponseReader, PageInfo1> {
  override fun invoke(reader: ResponseReader): PageInfo1 {
    // The first two reads use !!, so a missing value throws, while endCursor may be null.
    return PageInfo1(
            __typename = reader.readString(PageInfo1.FIELDS[0])!!,
            hasNextPage = reader.readBoolean(PageInfo1.FIELDS[1])!!,
            endCursor = reader.readString(PageInfo1.FIELDS[2])
    )
  }
}

/*
 * Builds one GetUserPhoneNumbersQuery.Edge: index 0 of RESPONSE_FIELDS gives __typename, and index
 * 1 gives the node, which GetUserPhoneNumbersNodeMapper parses. A null in either makes !! throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListItemMapper : Function1<ResponseReader, GetUserPhoneNumbersQuery.Edge> {
    override fun invoke(reader: ResponseReader): GetUserPhoneNumbersQuery.Edge {
        val c = GetUserPhoneNumbersQuery.Edge.RESPONSE_FIELDS
        return GetUserPhoneNumbersQuery.Edge(
            __typename = reader.readString(c[0])!!,
            node = reader.readObject(c[1], GetUserPhoneNumbersNodeMapper)!!,
        )
    }
}

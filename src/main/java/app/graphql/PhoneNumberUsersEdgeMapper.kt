/*
 * Builds a FetchUsersForPhoneNumberQuery.Edge from FIELDS index 0 (__typename) and index 1 (the
 * node, parsed by PairMapper). A null at either index makes !! throw NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PhoneNumberUsersEdgeMapper : Function1<ResponseReader, FetchUsersForPhoneNumberQuery.Edge> {
    override fun invoke(reader: ResponseReader): FetchUsersForPhoneNumberQuery.Edge {
        val c = FetchUsersForPhoneNumberQuery.Edge.FIELDS
        return FetchUsersForPhoneNumberQuery.Edge(
            __typename = reader.readString(c[0])!!,
            node = reader.readObject(c[1], PairMapper)!!,
        )
    }
}

/*
 * Maps one Edge of FetchNumbersForUserInviteQuery. It reads the required __typename, then hands
 * the node object to UserInviteNumberNodeMapper, and throws if either value is missing.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object TypedObjectMapper : Function1<ResponseReader, FetchNumbersForUserInviteQuery.Edge> {
    override fun invoke(reader: ResponseReader): FetchNumbersForUserInviteQuery.Edge {
        val __typename = reader.readString(FetchNumbersForUserInviteQuery.Edge.FIELDS[0])!!
        val node = reader.readObject<FetchNumbersForUserInviteQuery.Node>(FetchNumbersForUserInviteQuery.Edge.FIELDS[1], UserInviteNumberNodeMapper) as FetchNumbersForUserInviteQuery.Node
        return FetchNumbersForUserInviteQuery.Edge(__typename, node)
    }
}

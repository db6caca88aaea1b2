/*
 * Builds a UserStatusQuery.Edge from its FIELDS in order, requiring a string first and a node
 * object second; a null in either throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ChannelReader : (ResponseReader) -> UserStatusQuery.Edge {
    override fun invoke(reader: ResponseReader) = UserStatusQuery.Edge(
        reader.readString(UserStatusQuery.Edge.FIELDS[0])!!,
        reader.readObject(UserStatusQuery.Edge.FIELDS[1], OtherFragmentReaderMapper) as UserStatusQuery.Node)
}

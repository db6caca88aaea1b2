/*
 * Reads a UserFragment.Edge from a required string and a required nested node built by
 * ThreadMapper; ConversationWrapperMapper applies this mapper to each list element.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object ConversationMapper : Function1<ResponseReader, UserFragment.Edge> {
    override fun invoke(reader: ResponseReader): UserFragment.Edge {
        val fields = UserFragment.Edge.FIELDS
        val readString = reader.readString(fields[0])!!
        return UserFragment.Edge(
            readString,
            reader.readObject(fields[1], ThreadMapper)!!
        )
    }
}

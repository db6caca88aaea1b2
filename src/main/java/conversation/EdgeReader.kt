/*
 * Reads one item of a conversation's edges: the edge's first field as a string and its node
 * through NodeReader. A null in either throws NullPointerException.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeReader : (ResponseReader.ListItemReader) -> Conversation2.Edge {
    override fun invoke(item: ResponseReader.ListItemReader): Conversation2.Edge = item.readObject { reader ->
        Conversation2.Edge(
            reader.readString(Conversation2.Edge.RESPONSE_FIELDS[0])!!,
            reader.readObject(Conversation2.Edge.RESPONSE_FIELDS[1], NodeReader)!!
        )
    }
}

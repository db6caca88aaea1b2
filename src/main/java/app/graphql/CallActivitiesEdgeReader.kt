package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one entry of CallActivitiesQuery.CallActivities.edges for CustomerPayloadReader:
 * __typename, then the node through ConversationEdgeReader.
 */
object CallActivitiesEdgeReader : (ResponseReader.ListItemReader) -> CallActivitiesQuery.Edge {
    override fun invoke(item: ResponseReader.ListItemReader): CallActivitiesQuery.Edge =
        item.readObject { reader ->
            CallActivitiesQuery.Edge(
                reader.readString(CallActivitiesQuery.Edge.FIELDS[0])!!,
                reader.readObject(CallActivitiesQuery.Edge.FIELDS[1], ConversationEdgeReader)!!
            )
        }
}

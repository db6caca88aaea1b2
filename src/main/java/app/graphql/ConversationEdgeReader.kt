/*
 * Turns one call-activity node from a response into CallActivitiesQuery.Node: it reads __typename
 * by index, hands the fragment field to CallActivityReader, and throws if either comes back null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CallActivityFragment

object ConversationEdgeReader : (ResponseReader) -> CallActivitiesQuery.Node {
    override fun invoke(reader: ResponseReader): CallActivitiesQuery.Node {
        return CallActivitiesQuery.Node(
                __typename = reader.readString(CallActivitiesQuery.Node.FIELDS[0])!!,
                fragments = CallActivitiesQuery.Node.Fragments(
                        callActivityFragment = reader.readFragment<CallActivityFragment>(CallActivitiesQuery.Node.Fragments.FIELDS[0], CallActivityReader)!!
                )
        )
    }
}

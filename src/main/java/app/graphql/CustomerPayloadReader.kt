/*
 * Builds CallActivitiesQuery.CallActivities from a response reader by reading typename, page info
 * and edges from FIELDS entries 0 to 2 in order. Page info is required and is read by
 * CallActivitiesPageInfoMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CustomerPayloadReader : Function1<ResponseReader, Any> {
    override operator fun invoke(reader: ResponseReader): Any {
        val __typename: String = reader.readString(CallActivitiesQuery.CallActivities.FIELDS[0])!!
        val pageInfo: CallActivitiesQuery.PageInfo =
            reader.readObject(CallActivitiesQuery.CallActivities.FIELDS[1], CallActivitiesPageInfoMapper)!! as CallActivitiesQuery.PageInfo
        val edges: List<CallActivitiesQuery.Edge>? =
            reader.readList(CallActivitiesQuery.CallActivities.FIELDS[2], CallActivitiesEdgeReader)?.map { it!! as CallActivitiesQuery.Edge }
        return CallActivitiesQuery.CallActivities(__typename, pageInfo, edges)
    }

}

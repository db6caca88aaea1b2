/*
 * Reads a ConversationsByFilter object in FIELDS order. __typename and pageInfo are asserted
 * non-null, and edges may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object CallActivitiesReader : Function1<ResponseReader, ConversationsByFilterQuery.ConversationsByFilter> {
    override fun invoke(reader: ResponseReader): ConversationsByFilterQuery.ConversationsByFilter {
        val d = ConversationsByFilterQuery.ConversationsByFilter
        // When the edges list is present, each element is asserted non-null.
        return ConversationsByFilterQuery.ConversationsByFilter(reader.readString(d.FIELDS[0])!!, reader.readObject(d.FIELDS[1],ConversationsByFilterPageInfoReader)!!, reader.readList(d.FIELDS[2],ConversationsByFilterEdgeReader)?.map { it!! })
    }
}

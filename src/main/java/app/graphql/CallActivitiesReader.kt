package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.Function1

internal object CallActivitiesReader : Function1<ResponseReader, ConversationsByFilterQuery.ConversationsConnection> {
    override fun invoke(reader: ResponseReader): ConversationsByFilterQuery.ConversationsConnection {
        val d = ConversationsByFilterQuery.ConversationsConnection
        // Fields are read in FIELDS order. A null edges list stays null, but a null item in it
        // throws.
        return ConversationsByFilterQuery.ConversationsConnection(reader.readString(d.FIELDS[0])!!, reader.readObject(d.FIELDS[1],ContactFieldsMapper)!!, reader.readList(d.FIELDS[2],ConversationEdgeReader)?.map { it!! })
    }
}

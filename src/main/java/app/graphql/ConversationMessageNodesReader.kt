/*
 * Maps a conversationMessageNodes response to its Data by reading the single conversationMessages
 * object with MessageTemplateMapper; the !! turns a null object into a NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ConversationMessageNodesReader : ResponseFieldMapper<ConversationMessageNodesQuery.Data> {
    public override fun map(reader: ResponseReader): ConversationMessageNodesQuery.Data =
            ConversationMessageNodesQuery.Data(reader.readObject(ConversationMessageNodesQuery.Data.FIELDS[0 /* conversationMessages */], MessageTemplateMapper)!!)
}

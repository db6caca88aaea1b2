package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ConversationMessageNodesReader : ResponseFieldMapper<ConversationFilterInput.Data> {
    /**
     * Reads the single conversationMessages field; a null value throws, matching its non-optional
     * declaration.
     */
    public override fun map(reader: ResponseReader): ConversationFilterInput.Data =
            ConversationFilterInput.Data(reader.readObject(ConversationFilterInput.Data.FIELDS[0 /* conversationMessages */], MessageTemplateMapper)!!)
}

/*
 * Builds the FetchConversationByCustomerContact result by reading the typename and the nested
 * conversation. The conversation object is handed to FragmentsHolderMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemsMapper : Function1<ResponseReader,
        ConversationByCustomerContactQuery.FetchConversationByCustomerContact> {
    public override fun invoke(reader: ResponseReader):
            ConversationByCustomerContactQuery.FetchConversationByCustomerContact {
        val fetchConversationByCustomerContact =
            ConversationByCustomerContactQuery.FetchConversationByCustomerContact.RESPONSE_FIELDS
        val __typename = reader.readString(fetchConversationByCustomerContact[0])
        // The cast target is nullable, so a missing conversation gives a result with a null
        // conversation. A null typename, by contrast, throws at the cast below.
        val conversation = reader.readObject(fetchConversationByCustomerContact[1]) { reader ->
            FragmentsHolderMapper.invoke(reader)
        } as
                ConversationByCustomerContactQuery.Conversation?
        return ConversationByCustomerContactQuery.FetchConversationByCustomerContact(__typename as String,
            conversation)
    }
}

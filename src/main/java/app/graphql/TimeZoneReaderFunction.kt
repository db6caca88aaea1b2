/*
 * Reads a DeleteConversationsMutation.DeleteConversationsPayload holding the typename string and
 * the deletedCount integer, taken from FIELDS[0] and FIELDS[1] in that order. Both are required,
 * so a null value throws through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object TimeZoneReaderFunction : Function1<ResponseReader, DeleteConversationsMutation.DeleteConversationsPayload> {
    override fun invoke(it: ResponseReader): DeleteConversationsMutation.DeleteConversationsPayload {
        return DeleteConversationsMutation.DeleteConversationsPayload(
            __typename = it.readString(DeleteConversationsMutation.DeleteConversationsPayload.FIELDS[0])!!,
            deletedCount = it.readInt(DeleteConversationsMutation.DeleteConversationsPayload.FIELDS[1])!!
        )
    }
}

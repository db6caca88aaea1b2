/*
 * Maps a ResendConversationMessage response object by reading a string at FIELDS[0] and handing
 * the object at FIELDS[1] to BillingFragmentReader. The result is built from both values in that
 * order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResponseMapperC : (ResponseReader) -> ResendConversationMessageMutation.ResendConversationMessage {
    override fun invoke(reader: ResponseReader): ResendConversationMessageMutation.ResendConversationMessage =
        reader.run {
            val field0 = readString(ResendConversationMessageMutation.ResendConversationMessage.FIELDS[0])!!
            // Both reads use !!, so a null in either field throws NullPointerException instead of
            // producing a partial result.
            val field1 =
                readObject(
                    ResendConversationMessageMutation.ResendConversationMessage.FIELDS[1],
                    BillingFragmentReader,
                )!!

            ResendConversationMessageMutation.ResendConversationMessage(
                field0,
                field1,
            )
        }
}

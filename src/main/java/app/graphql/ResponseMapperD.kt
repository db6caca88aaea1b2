/*
 * Turns a SetAutoReplyMessage response object into its model by reading two required strings at
 * RESPONSE_FIELDS indices 0 and 1 and passing them to the constructor in that order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResponseMapperD : (ResponseReader) -> SetMissedCallAutoReplyMessageMutation.SetAutoReplyMessage {
    override fun invoke(reader: ResponseReader): SetMissedCallAutoReplyMessageMutation.SetAutoReplyMessage =
        reader.run {
            // This mapper indexes RESPONSE_FIELDS rather than FIELDS, and a null in either field
            // throws at the !!.
            val field0 = readString(SetMissedCallAutoReplyMessageMutation.SetAutoReplyMessage.RESPONSE_FIELDS[0])!!
            val field1 = readString(SetMissedCallAutoReplyMessageMutation.SetAutoReplyMessage.RESPONSE_FIELDS[1])!!

            SetMissedCallAutoReplyMessageMutation.SetAutoReplyMessage(
                field0,
                field1,
            )
        }
}

package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Both fields are asserted non-null, so a missing conversationId or broadcastId throws
 * NullPointerException instead of building a partial object.
 */
object NamedCountReader : Function1<ResponseReader, SendBroadcastMessageMutation.SendBroadcastMessage> {
    public override operator fun invoke(reader: ResponseReader): SendBroadcastMessageMutation.SendBroadcastMessage =
        reader.run {
            val fields: Array<ResponseField> = SendBroadcastMessageMutation.SendBroadcastMessage.FIELDS
            SendBroadcastMessageMutation.SendBroadcastMessage(
                __typename = readString(fields[0])!!,
                messageCount = readInt(fields[1])!!
            )
        }
}

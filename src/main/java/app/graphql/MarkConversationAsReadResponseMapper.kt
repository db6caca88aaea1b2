/*
 * Turns a mutation response into Data by reading the first of Data's response fields as an object
 * through NestedObjectItemReader. If that object is null, !! throws, since the field is declared
 * non-null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MarkConversationAsReadResponseMapper : ResponseFieldMapper<MarkConversationAsReadMutation.Data> {
  public override fun map(reader: ResponseReader): MarkConversationAsReadMutation.Data {
    val markConversationAsRead =
        reader.readObject<MarkConversationAsReadMutation.MarkConversationAsRead>(
            MarkConversationAsReadMutation.Data.RESPONSE_FIELDS[0], NestedObjectItemReader)!!

    return MarkConversationAsReadMutation.Data(markConversationAsRead = markConversationAsRead)
  }
}

/*
 * Reads a MarkConversationAsRead result: its string field, then its nested object through
 * Conversation2Reader. A null in either one throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

val NestedObjectItemReader: (ResponseReader) -> MarkConversationAsReadMutation.MarkConversationAsRead = {
  MarkConversationAsReadMutation.MarkConversationAsRead(
    it.readString(MarkConversationAsReadMutation.MarkConversationAsRead.RESPONSE_FIELDS[0])!!,
    it.readObject(MarkConversationAsReadMutation.MarkConversationAsRead.RESPONSE_FIELDS[1], Conversation2Reader)!!
  )
}

package app.graphql

import app.response.ResponseReader

/**
 * Reads by FIELDS index. A null typename or conversation makes !! throw.
 */
val NestedObjectItemReader: (ResponseReader) -> MarkConversationAsReadMutation.MarkConversationAsRead = {
  MarkConversationAsReadMutation.MarkConversationAsRead(
    it.readString(MarkConversationAsReadMutation.MarkConversationAsRead.FIELDS[0])!!,
    it.readObject(MarkConversationAsReadMutation.MarkConversationAsRead.FIELDS[1], Conversation2Reader)!!
  )
}

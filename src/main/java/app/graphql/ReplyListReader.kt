/*
 * Reads Conversation2 from a response reader: its type name plus a chat fragment that
 * ActivityReader builds as conversation.Conversation2, both non-null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ReplyListReader : (ResponseReader) -> Conversation2 {
  override fun invoke(reader: ResponseReader): Conversation2 {
    val __typename = reader.readString(Conversation2.FIELDS[0])!!
    val fragments = Conversation2.Fragments(`chat` = reader.readFragment<conversation.Conversation2>(Conversation2.Fragments.FIELDS[0], ActivityReader)!!)
    return Conversation2(__typename, fragments)
  }
}

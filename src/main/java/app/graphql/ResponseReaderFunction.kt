package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ConversationMessage2

object ResponseReaderFunction: Function1<ResponseReader, ConversationMessage2> {
  override fun invoke(reader: ResponseReader): ConversationMessage2 {
    // Lets the nested message mapper be passed wherever a Function1 reader is expected.
    return ConversationMessage2.ConversationMessageMapper(reader)
  }
}

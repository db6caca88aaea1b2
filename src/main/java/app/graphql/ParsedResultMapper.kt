package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.MessageTemplate2

object ParsedResultMapper : Function1<ResponseReader, MessageTemplate2> {
  override fun invoke(reader: ResponseReader): MessageTemplate2 {
    val field = MessageTemplate2.fields

    // Reading is handed entirely to MessageTemplate2's own mapper.
    return MessageTemplate2.MessageTemplateMapper.read(reader)
  }
}

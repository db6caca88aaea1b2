package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.MessageTemplate2

object MessageTemplateReaderFunction : Function1<ResponseReader, MessageTemplate2?> {
  override fun invoke(it: ResponseReader): MessageTemplate2? {
    // Passes the mapper's result through unchanged, null included.
    return MessageTemplate2.MessageTemplateMapper.read(reader = it)
  }
}

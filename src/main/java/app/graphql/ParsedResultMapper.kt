/*
 * Exposes the message template fragment's parsing as a Function1 object, so it can be passed
 * wherever reader functions are taken.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.MessageTemplateFragment

object ParsedResultMapper : Function1<ResponseReader, MessageTemplateFragment> {
  override fun invoke(reader: ResponseReader): MessageTemplateFragment {
    val field = MessageTemplateFragment.fields

    // Reading is handed entirely to MessageTemplateFragment's own mapper.
    return MessageTemplateFragment.MessageTemplateMapper.read(reader)
  }
}

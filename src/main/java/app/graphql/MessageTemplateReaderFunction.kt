/*
 * Exposes MessageTemplateFragment.MessageTemplateMapper.read as a Function1, so it can be passed
 * as a reader function, returning its result unchanged.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.MessageTemplateFragment

object MessageTemplateReaderFunction : Function1<ResponseReader, MessageTemplateFragment?> {
  override fun invoke(it: ResponseReader): MessageTemplateFragment? {
    return MessageTemplateFragment.MessageTemplateMapper.read(reader = it)
  }
}

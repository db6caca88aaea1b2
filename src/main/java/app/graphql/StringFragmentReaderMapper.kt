package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.MessageTemplate2

/**
 * __typename and the fragment are both required; either one missing throws NullPointerException.
 */
internal val StringFragmentReaderMapper: (ResponseReader) -> MessageTemplateOperation.MessageTemplate =
  { reader ->
    val typename = reader.readString(MessageTemplateOperation.MessageTemplate.RESPONSE_FIELDS[0])!!
    val fragment: MessageTemplate2 = reader.readFragment(
      MessageTemplateOperation.MessageTemplate.Fragments.RESPONSE_FIELDS[0],
      MessageTemplateFragmentMapper,
    )!!
    val fragments = MessageTemplateOperation.MessageTemplate.Fragments(fragment)
    MessageTemplateOperation.MessageTemplate(typename, fragments)
  }

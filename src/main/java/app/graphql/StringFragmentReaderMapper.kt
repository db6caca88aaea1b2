package app.graphql

import conversation.MessageTemplate2

/**
 * __typename and the fragment are both required; either one missing throws NullPointerException.
 */
internal val StringFragmentReaderMapper: (v8.j_2) -> MessageTemplateOperation.MessageTemplate =
  { reader ->
    val typename = reader.c(MessageTemplateOperation.MessageTemplate.RESPONSE_FIELDS[0])!!
    val fragment: MessageTemplate2 = reader.g(
      MessageTemplateOperation.MessageTemplate.Fragments.RESPONSE_FIELDS[0],
      MessageTemplateFragmentMapper,
    )!!
    val fragments = MessageTemplateOperation.MessageTemplate.Fragments(fragment)
    MessageTemplateOperation.MessageTemplate(typename, fragments)
  }

/*
 * Builds a TemplatesQuery.MessageTemplate by reading the typename, then the
 * MessageTemplateFragment through that fragment's own mapper, and wraps the fragment in
 * MessageTemplate.Fragments. A null typename or fragment throws through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.MessageTemplateFragment

internal val StringFragmentReaderMapper: (ResponseReader) -> TemplatesQuery.MessageTemplate =
  { reader ->
    val typename = reader.readString(TemplatesQuery.MessageTemplate.RESPONSE_FIELDS[0])!!
    val fragment: MessageTemplateFragment = reader.readFragment(
      TemplatesQuery.MessageTemplate.Fragments.RESPONSE_FIELDS[0],
      MessageTemplateFragment.MessageTemplateMapper::read,
    )!!
    val fragments = TemplatesQuery.MessageTemplate.Fragments(fragment)
    TemplatesQuery.MessageTemplate(typename, fragments)
  }

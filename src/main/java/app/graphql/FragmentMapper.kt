/*
 * Wraps the list summary fragment's mapper as a plain reader-to-object function, passing all
 * reading to it.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ListSummary

object FragmentMapper : (ResponseReader) -> ListSummary {
   override fun invoke(reader: ResponseReader): ListSummary {
      val RESPONSE_FIELDS = ListSummary.fields
      return ListSummary.ListSummaryMapper.read(reader)
   }
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ListSummary

/**
 * __typename and the ListSummary fragment are both required; a missing one throws.
 */
internal val StringFragmentMapper: (ResponseReader) -> ListSummaryOperation.Summary = { reader ->
  val typename = reader.readString(ListSummaryOperation.Summary.RESPONSE_FIELDS[0])!!
  val fragment: ListSummary = reader.readFragment(
    ListSummaryOperation.Summary.Fragments.RESPONSE_FIELDS[0],
    ListSummaryFragmentMapper,
  )!!
  val fragments = ListSummaryOperation.Summary.Fragments(fragment)
  ListSummaryOperation.Summary(typename, fragments)
}

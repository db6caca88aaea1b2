package app.graphql

import conversation.ListSummary

/**
 * __typename and the ListSummary fragment are both required; a missing one throws.
 */
internal val StringFragmentMapper: (v8.j_2) -> ListSummaryOperation.Summary = { reader ->
  val typename = reader.c(ListSummaryOperation.Summary.RESPONSE_FIELDS[0])!!
  val fragment: ListSummary = reader.g(
    ListSummaryOperation.Summary.Fragments.RESPONSE_FIELDS[0],
    ListSummaryFragmentMapper,
  )!!
  val fragments = ListSummaryOperation.Summary.Fragments(fragment)
  ListSummaryOperation.Summary(typename, fragments)
}

/*
 * Builds a CreateListMutation.List by reading the typename, then the ListSummary fragment through
 * FragmentMapper, and wraps the fragment in List.Fragments; a null typename or fragment throws
 * through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ListSummary

internal val StringFragmentMapper: (ResponseReader) -> CreateListMutation.List = { reader ->
  val typename = reader.readString(CreateListMutation.List.FIELDS[0])!!
  val fragment: ListSummary = reader.readFragment(
    CreateListMutation.List.Fragments.FIELDS[0],
    FragmentMapper,
  )!!
  val fragments = CreateListMutation.List.Fragments(fragment)
  CreateListMutation.List(typename, fragments)
}

/*
 * Builds a BlockedContactItem from its __typename and the BlockedContactFragment that
 * BlockedContactReader parses. The declared return type is nullable, yet the lambda either returns
 * an item or throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import fragment.BlockedContactFragment

@JvmField
val FragmentsReader: (ResponseReader) -> BlockedContactItem? = { responseReader ->
  BlockedContactItem(
      __typename = responseReader.readString(BlockedContactItem.RESPONSE_FIELDS[0])!!,
      fragments = BlockedContactItem.Fragments(
          blockedContact = responseReader.readFragment<BlockedContactFragment>(BlockedContactItem.Fragments.RESPONSE_FIELDS[0]) { responseReader ->
              BlockedContactReader.invoke(responseReader)
          }!!
      )
  )
}

/*
 * Builds a BlockedContactsList from a GraphQL response reader. It reads the typename, then a
 * required list whose items ConversationRecordReader decodes, and throws on any missing value.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CollectionMapper : Function1<ResponseReader, BlockedContactsQuery.BlockedContactsList> {
  override fun invoke(reader: ResponseReader): BlockedContactsQuery.BlockedContactsList {
    val field = BlockedContactsQuery.BlockedContactsList.FIELDS

    val typename = reader.readString(field[0])!!

    val otherwise = reader.readList<BlockedContactsQuery.BlockedContact>(field[1], ConversationRecordReader)!!

    val blockedContacts = mutableListOf<BlockedContactsQuery.BlockedContact>()
    // Each item is asserted non-null, so one null entry fails the whole read, while an empty list
    // gives no contacts.
    otherwise.forEach { v ->
      blockedContacts.add(v!!)
    }

    return BlockedContactsQuery.BlockedContactsList(
      blockedContacts = blockedContacts,
      __typename = typename
    )
  }
}

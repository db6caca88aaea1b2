/*
 * Lets a list of blocked contacts be read item by item. Each list item is opened as an object and
 * turned into a BlockNumberMutation.BlockedContact that holds its typename and fragment.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one entry of BlockNumberMutation.BlockNumber.blockedContacts for BlockedContactListReader:
 * __typename, then the BlockedContact fragment through BlockedContactReaderFunction.
 */
object BlockedContactItemReader : (ResponseReader.ListItemReader) -> BlockNumberMutation.BlockedContact {
    /**
     * readObject hands the lambda a reader scoped to this item's object. A null typename or
     * fragment throws NullPointerException, so every item must carry both.
     */
    override fun invoke(item: ResponseReader.ListItemReader): BlockNumberMutation.BlockedContact =
        item.readObject { reader ->
            BlockNumberMutation.BlockedContact(
                reader.readString(BlockNumberMutation.BlockedContact.FIELDS[0])!!,
                BlockNumberMutation.BlockedContact.Fragments(
                    reader.readFragment(BlockNumberMutation.BlockedContact.Fragments.FIELDS[0], BlockedContactReaderFunction)!!
                )
            )
        }
}

/*
 * Maps one BlockedContactsQuery.BlockedContact. It reads the typename, then reads the
 * BlockedContact fragment from the same object through BlockedContactFragmentReader, casts it and
 * wraps it in BlockedContactFragments.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.BlockedContact

object BlockedContactEntryMapper : Function1<ResponseReader, BlockedContactsQuery.BlockedContact> {
    override fun invoke(reader: ResponseReader): BlockedContactsQuery.BlockedContact {
        // Read before the fragment, matching index 0 of FIELDS; a null typename throws
        // NullPointerException.
        val typeName = reader.readString(BlockedContactsQuery.BlockedContact.FIELDS[0])!!
        
        // Uses the fragment's FIELDS, not BlockedContact's. Null throws NullPointerException;
        // anything but a BlockedContact throws ClassCastException.
        val conversation = reader.readFragment(BlockedContactsQuery.BlockedContact.BlockedContactFragments.FIELDS[0],BlockedContactFragmentReader)!!
        val conversation_2 = conversation as BlockedContact
        val blockedContactFragments = BlockedContactsQuery.BlockedContact.BlockedContactFragments(conversation_2);

        return BlockedContactsQuery.BlockedContact(typeName, blockedContactFragments)
    }
}

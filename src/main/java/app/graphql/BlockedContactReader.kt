/*
 * Turns one object reader into an UnblockNumberMutation.BlockedContact, reading the typename and
 * then the fragment from the same object.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one UnblockNumberMutation.BlockedContact for NodeFieldReader: __typename, then the
 * BlockedContact fragment through BlockedContactReaderFunction.
 */
object BlockedContactReader : (ResponseReader) -> UnblockNumberMutation.BlockedContact {
    /**
     * Both reads use !!, so a missing typename or fragment throws NullPointerException instead of
     * producing a partial contact.
     */
    override fun invoke(reader: ResponseReader): UnblockNumberMutation.BlockedContact =
        UnblockNumberMutation.BlockedContact(
            reader.readString(UnblockNumberMutation.BlockedContact.RESPONSE_FIELDS[0])!!,
            UnblockNumberMutation.BlockedContact.Fragments(
                reader.readFragment(UnblockNumberMutation.BlockedContact.Fragments.RESPONSE_FIELDS[0], BlockedContactReaderFunction)!!
            )
        )
}

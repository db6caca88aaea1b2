/*
 * Builds, once and without locking, a function that reads a BlockNumberMutation.BlockNumber: first
 * the type name, then the blocked-contact list through BlockedContactItemReader, copied into an
 * ArrayList; a null field or element throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING")
internal val BlockedContactListReader: (ResponseReader) -> BlockNumberMutation.BlockNumber by lazy(mode = LazyThreadSafetyMode.NONE) {
    { reader: ResponseReader ->
        val fields = BlockNumberMutation.BlockNumber.FIELDS
        val __typename = reader.readString(fields[0])!!
        val blockedContacts = reader.readList<BlockNumberMutation.BlockedContact>(fields[1], BlockedContactItemReader)!!.map { it!! }
        BlockNumberMutation.BlockNumber(typename = __typename, blockedContacts = ArrayList(blockedContacts))
    }
}

/*
 * Wraps BlockedContact.BlockedContactMapper.map as a Function1, so it can be passed wherever a
 * nested object reader is expected.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.BlockedContact

object BlockedContactFragmentReader :
    Function1<ResponseReader, BlockedContact> {
    override operator fun invoke(_fieldValueReader: ResponseReader): BlockedContact {
        return BlockedContact.BlockedContactMapper.map(_fieldValueReader)
    }
}

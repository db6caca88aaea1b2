/*
 * Wraps BlockedContact.BlockedContactMapper.map as a Function1, so it can be passed wherever a
 * reader function is expected.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.BlockedContact

object BlockedContactReaderFunction : Function1<ResponseReader, BlockedContact> {
  override fun invoke(it: ResponseReader): BlockedContact {
    return BlockedContact.BlockedContactMapper.map(it)
  }
}

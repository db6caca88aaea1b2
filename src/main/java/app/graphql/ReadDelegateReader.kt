/*
 * Adapts InvalidContactsPayload.InvalidContactsPayloadMapper.read to a plain function of a
 * response reader, passing the reader through unchanged.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.InvalidContactsPayload

object ReadDelegateReader : (ResponseReader) -> InvalidContactsPayload {
  override fun invoke(reader: ResponseReader): InvalidContactsPayload {
    return InvalidContactsPayload.InvalidContactsPayloadMapper.read(reader)
  }
}

package app.graphql

import app.codec.response.ResponseReader
import conversation.InvalidContactsPayload

object ReadDelegateReader : (ResponseReader) -> InvalidContactsPayload {
  /**
   * Hands the reader straight to InvalidContactsPayload's own invoke, reading nothing here.
   */
  override fun invoke(reader: ResponseReader): InvalidContactsPayload {
    return InvalidContactsPayload.invoke(reader)
  }
}

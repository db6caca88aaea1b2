/*
 * Reads the result object of SetMissedCallAutoReplyStatusMutation into a SetAutoReplyStatus, field
 * by field in RESPONSE_FIELDS order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.SetMissedCallAutoReplyStatusMutation.SetAutoReplyStatus
import com.raltafen.chalkboard.type.AutoReplyStatus

object AutoReplyResultReader : (ResponseReader) -> SetMissedCallAutoReplyStatusMutation.SetAutoReplyStatus {
  override fun invoke(reader: ResponseReader): SetMissedCallAutoReplyStatusMutation.SetAutoReplyStatus {
    val __typename = reader.readString(SetAutoReplyStatus.RESPONSE_FIELDS[0])!!
    // fromRawValue turns the raw string into an AutoReplyStatus; a null string throws at !! before
    // conversion.
    val status = AutoReplyStatus.fromRawValue(reader.readString(SetAutoReplyStatus.RESPONSE_FIELDS[1])!!)
    val errorMessage = reader.readString(SetAutoReplyStatus.RESPONSE_FIELDS[2])!!
    return SetAutoReplyStatus(__typename, status, errorMessage)
  }
}

/*
 * Builds a MakeOutgoingVoipCallRequestPayload by reading __typename, status and clientRequestId at
 * positions 0 to 2 of its FIELDS array. Each value is required, so a null throws
 * NullPointerException. The status text becomes an enum value through safeValueOf.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.MakeOutgoingCallRequestStatusType

object CallStatusMapper : Function1<ResponseReader, MakeOutgoingVoipCallRequestMutation.MakeOutgoingVoipCallRequestPayload> {
  override fun invoke(reader: ResponseReader): MakeOutgoingVoipCallRequestMutation.MakeOutgoingVoipCallRequestPayload {
        val fields = MakeOutgoingVoipCallRequestMutation.MakeOutgoingVoipCallRequestPayload.FIELDS
        return MakeOutgoingVoipCallRequestMutation.MakeOutgoingVoipCallRequestPayload(
          __typename = reader.readString(fields[0])!!,
          status = MakeOutgoingCallRequestStatusType.safeValueOf(reader.readString(fields[1])!!),
          clientRequestId = reader.readString(fields[2])!!
        )
      }
}

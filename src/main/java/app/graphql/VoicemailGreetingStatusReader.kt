/*
 * Builds a SetOutOfHoursVoicemailStatus result from a response reader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus

val VoicemailGreetingStatusReader: (ResponseReader) -> SetOutOfHoursVoicemailStatusMutation.SetOutOfHoursVoicemailStatus = {
  SetOutOfHoursVoicemailStatusMutation.SetOutOfHoursVoicemailStatus(
    it.readString(SetOutOfHoursVoicemailStatusMutation.SetOutOfHoursVoicemailStatus.FIELDS[0])!!,
    OutOfHoursVoicemailGreetingStatus.Companion.safeValueOf(
      it.readString(SetOutOfHoursVoicemailStatusMutation.SetOutOfHoursVoicemailStatus.FIELDS[1])!!
    )
  )
}

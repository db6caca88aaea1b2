/*
 * Builds WorkingHours from a response object. __typename and the raw status string are required,
 * and status goes through WorkingHoursStatus.fromRawValue. settings is read without !!, so a
 * missing object stays null; when present, OutOfHoursGreetingMapper parses it.
 */
package app.graphql

import app.graphql.SettingsVoicemailQuery.Settings
import app.graphql.SettingsVoicemailQuery.WorkingHours
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.WorkingHoursStatus

@JvmField
val WorkingHoursReader: (ResponseReader) -> WorkingHours = { responseReader ->
  WorkingHours(
      __typename = responseReader.readString(WorkingHours.FIELDS[0])!!,
      status = WorkingHoursStatus.fromRawValue(responseReader.readString(WorkingHours.FIELDS[1])!!),
      settings = responseReader.readObject<Settings>(WorkingHours.FIELDS[2]) { responseReader ->
          OutOfHoursGreetingMapper.invoke(responseReader)
      }
  )
}

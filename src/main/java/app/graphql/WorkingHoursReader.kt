package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.WorkingHoursStatus

/**
 * id and status must be present, and status is mapped through safeValueOf. settings is optional
 * and stays null when absent.
 */
@JvmField
val WorkingHoursReader: (ResponseReader) -> WorkingHours? = { responseReader ->
  WorkingHours(
      id = responseReader.readString(WorkingHours.RESPONSE_FIELDS[0])!!,
      status = WorkingHoursStatus.fromRawValue(responseReader.readString(WorkingHours.RESPONSE_FIELDS[1])!!),
      settings = responseReader.readObject<Settings>(WorkingHours.RESPONSE_FIELDS[2]) { responseReader ->
          SettingsReader.invoke(responseReader)
      }
  )
}

/*
 * Maps the WorkingHours block of SettingsWorkingHoursQuery. It reads a required typename, a status
 * string converted by WorkingHoursStatus.fromRawValue, and an optional settings object read
 * through OutOfHoursConfigMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.WorkingHoursStatus

internal object WorkingHoursStatusMapper : Function1<ResponseReader, SettingsWorkingHoursQuery.WorkingHours> {
    override fun invoke(reader: ResponseReader): SettingsWorkingHoursQuery.WorkingHours {
        return SettingsWorkingHoursQuery.WorkingHours(
            reader.readString(SettingsWorkingHoursQuery.WorkingHours.FIELDS[0]) as String, 
            WorkingHoursStatus.fromRawValue(reader.readString(SettingsWorkingHoursQuery.WorkingHours.FIELDS[1]) as String), 
            reader.readObject(SettingsWorkingHoursQuery.WorkingHours.FIELDS[2], OutOfHoursConfigMapper) as SettingsWorkingHoursQuery.Settings?
        )
    }
}

/*
 * Reads the SetWorkingHoursStatus result: the required typename, a status string converted by
 * WorkingHoursStatus.fromRawValue, and then an optional working-hours object mapped by
 * OutOfHoursSettingsMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.WorkingHoursStatus

object SetWorkingHoursStatusResultMapper : Function1<ResponseReader, SetWorkingHoursStatusMutation.SetWorkingHoursStatus> {
    override fun invoke(reader: ResponseReader): SetWorkingHoursStatusMutation.SetWorkingHoursStatus {
        val fields = SetWorkingHoursStatusMutation.SetWorkingHoursStatus.FIELDS

        val typename: String = reader.readString(fields[0])!!
        val statusValue: String = reader.readString(fields[1])!!
        val status = WorkingHoursStatus.Companion.fromRawValue(statusValue)
        // The nullable cast lets a missing workingHours object come through as null, whereas a
        // missing typename or status throws at the `!!` above.
        val workingHours = reader.readObject(fields[2], OutOfHoursSettingsMapper) as SetWorkingHoursStatusMutation.WorkingHours?

        return SetWorkingHoursStatusMutation.SetWorkingHoursStatus(
            typename,
            status,
            workingHours
        )
    }
}

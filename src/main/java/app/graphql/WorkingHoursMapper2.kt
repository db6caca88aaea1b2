package app.graphql

import com.raltafen.chalkboard.type.WorkingHoursStatus
import v8.j_2

object WorkingHoursMapper2 : Function1<j_2, SetWorkingHoursStatusMutation.SetWorkingHoursStatus> {
    override fun invoke(reader: j_2): SetWorkingHoursStatusMutation.SetWorkingHoursStatus {
        val fields = SetWorkingHoursStatusMutation.SetWorkingHoursStatus.fields

        // Fields are read by index: 0 typename, 1 status, 2 workingHours.
        val typename: String = reader.c(fields[0])
        val statusValue: String = reader.c(fields[1])
        val status = WorkingHoursStatus.Companion.fromRawValue(statusValue)
        // A null value passes the nullable cast. A non-null value of another type throws.
        val workingHours = reader.f(fields[2], OutOfHoursSettingsMapper) as SetWorkingHoursStatusMutation.Business?

        return SetWorkingHoursStatusMutation.SetWorkingHoursStatus(
            typename,
            status,
            workingHours
        )
    }
}

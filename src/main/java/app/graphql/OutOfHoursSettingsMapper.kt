package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus

/**
 * Reads SetWorkingHoursStatusMutation.WorkingHours for WorkingHoursMapper2, in its FIELDS order;
 * the working-hour entries through NestedObjectMapper6.
 */
object OutOfHoursSettingsMapper : (ResponseReader) -> SetWorkingHoursStatusMutation.WorkingHours {
    override fun invoke(reader: ResponseReader): SetWorkingHoursStatusMutation.WorkingHours {
        val fields = SetWorkingHoursStatusMutation.WorkingHours.FIELDS
        return SetWorkingHoursStatusMutation.WorkingHours(
            __typename = reader.readString(fields[0])!!,
            outOfHoursAutoReplyStatus = OutOfHoursAutoReplyStatus.fromRawValue(reader.readString(fields[1])!!),
            outOfHoursAutoReplyMessage = reader.readString(fields[2])!!,
            outOfHoursVoicemailStatus = OutOfHoursVoicemailGreetingStatus.safeValueOf(reader.readString(fields[3])!!),
            outOfHoursVoicemailGreetingName = reader.readString(fields[4])!!,
            workingHours = reader.readList(fields[5], NestedObjectMapper6)?.map { it!! }
        )
    }
}

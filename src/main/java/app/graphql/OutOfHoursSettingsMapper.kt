/*
 * Maps a reader positioned on WorkingHours into the model. Each of the six values is read by its
 * FIELDS index, so the array order must follow the constructor order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus

/**
 * Reads setWorkingHoursStatus's workingHours settings: the out-of-hours auto-reply and voicemail
 * settings and the days, each through SetWorkingHourItemReader.
 */
object OutOfHoursSettingsMapper : (ResponseReader) -> SetWorkingHoursStatusMutation.WorkingHours {
    override fun invoke(reader: ResponseReader): SetWorkingHoursStatusMutation.WorkingHours {
        val fields = SetWorkingHoursStatusMutation.WorkingHours.FIELDS
        // Field 1 is read as nullable and handed to fromRawValue unchanged, while field 3 must be
        // present before safeValueOf. A missing day list gives null, and a null element inside it
        // throws at it!!.
        return SetWorkingHoursStatusMutation.WorkingHours(
            reader.readString(fields[0])!!,
            OutOfHoursAutoReplyStatus.fromRawValue(reader.readString(fields[1])),
            reader.readString(fields[2])!!,
            OutOfHoursVoicemailGreetingStatus.safeValueOf(reader.readString(fields[3])!!),
            reader.readString(fields[4])!!,
            reader.readList(fields[5], SetWorkingHourItemReader)?.map { it!! }
        )
    }
}

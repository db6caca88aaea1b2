/*
 * Reads FetchPhoneNumberByNodeIdQuery.WorkingHours from two required string fields and maps the
 * second to a WorkingHoursStatus.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.WorkingHoursStatus

object PhoneNumberByNodeIdWorkingHoursMapper:(ResponseReader)->FetchPhoneNumberByNodeIdQuery.WorkingHours {

    override fun invoke(reader:ResponseReader):FetchPhoneNumberByNodeIdQuery.WorkingHours {
        val fields = FetchPhoneNumberByNodeIdQuery.WorkingHours.ResponseFields
        // Both string fields are required, and a missing one throws through !!.
        val status = reader.readString(fields[0])!!
        val timeZone = reader.readString(fields[1])!!
        // fromRawValue turns the second field's raw string into the enum.
        val f = WorkingHoursStatus.Companion.fromRawValue(timeZone)
        // The first field's value becomes __typename, and the converted enum becomes status.
        return FetchPhoneNumberByNodeIdQuery.WorkingHours(__typename = status,status = f)
    }
}

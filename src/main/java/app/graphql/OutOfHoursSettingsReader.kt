/*
 * Builds the out-of-hours settings from a response reader. Required strings are read directly, and
 * the two status strings are turned into their enum types. The working-hours list is optional, and
 * each item is handed to DataMapper.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus

object OutOfHoursSettingsReader : Function1<ResponseReader, SettingsAutoReplyQuery.Settings> {
    public override operator fun invoke(reader: ResponseReader): SettingsAutoReplyQuery.Settings =
        reader.run {
            val fields: Array<ResponseField> = SettingsAutoReplyQuery.Settings.FIELDS
            SettingsAutoReplyQuery.Settings(
                __typename = readString(fields[0])!!,
                outOfHoursAutoReplyStatus = OutOfHoursAutoReplyStatus.fromRawValue(readString(fields[1])!!),
                outOfHoursAutoReplyMessage = readString(fields[2])!!,
                outOfHoursVoicemailStatus = OutOfHoursVoicemailGreetingStatus.safeValueOf(readString(fields[3])!!),
                outOfHoursVoicemailGreetingName = readString(fields[4])!!,
                workingHours = readList(fields[5], DataMapper)?.map {
                    it!!
                }
            )
        }
}

/*
 * Reads SettingsVoicemailQuery.Settings: __typename, the out-of-hours greeting status as a raw
 * string, then the greeting name, all required through !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus

object OutOfHoursGreetingMapper :
    Function1<ResponseReader, SettingsVoicemailQuery.Settings> {
    override fun invoke(reader: ResponseReader): SettingsVoicemailQuery.Settings {
        val fields = SettingsVoicemailQuery.Settings.FIELDS
        var __typename: String? = null
        __typename = reader.readString(fields[0])!!
        var greetingStatus: String? = null
        greetingStatus = reader.readString(fields[1])!!
        var name: String? = null
        name = reader.readString(fields[2])!!
        // The stored status is the enum value that safeValueOf returns for the string read, not
        // the string itself.
        return SettingsVoicemailQuery.Settings(
            __typename = __typename,
            outOfHoursVoicemailStatus = OutOfHoursVoicemailGreetingStatus.safeValueOf(
                greetingStatus
            ),
            outOfHoursVoicemailGreetingName = name
        )
    }
}

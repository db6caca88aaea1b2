/*
 * Builds a SettingsVoicemailQuery.WorkingHour from a response reader by reading that class's
 * FIELDS at indexes 0 to 3.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object WorkingHourReader : (ResponseReader) -> SettingsVoicemailQuery.WorkingHour {
    override fun invoke(reader: ResponseReader): SettingsVoicemailQuery.WorkingHour {
        // The first three reads fail on null through !!, the casts require custom-type fields, and
        // the nested object may be null.
        return SettingsVoicemailQuery.WorkingHour(
            reader.readString(SettingsVoicemailQuery.WorkingHour.FIELDS[0])!!,
            reader.readCustomType<String>(SettingsVoicemailQuery.WorkingHour.FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readCustomType<String>(SettingsVoicemailQuery.WorkingHour.FIELDS[2] as ResponseField.CustomTypeField)!!,
            reader.readObject(SettingsVoicemailQuery.WorkingHour.FIELDS[3], WorkingHourNestedReader)
        )
    }
}

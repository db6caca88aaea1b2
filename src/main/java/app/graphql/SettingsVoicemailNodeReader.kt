package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads SettingsVoicemailQuery.Node in the order of Node.FIELDS; the PhoneNumber fragment is read
 * by ExternalAccountMapper and stays null for a node of another type.
 */
object SettingsVoicemailNodeReader : (ResponseReader) -> SettingsVoicemailQuery.Node {
    override fun invoke(reader: ResponseReader): SettingsVoicemailQuery.Node {
        val fields = SettingsVoicemailQuery.Node.FIELDS
        return SettingsVoicemailQuery.Node(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
            reader.readFragment(fields[3], ExternalAccountMapper)
        )
    }
}

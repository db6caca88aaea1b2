/*
 * Builds a SettingsWorkingHoursQuery.Node from one response object. It reads the FIELDS entries by
 * index in this order: typename, id, nodeId, then the phoneNumber fragment. It passes them to the
 * Node constructor.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContactDetailsMapper : Function1<ResponseReader, SettingsWorkingHoursQuery.Node> {
    public override fun invoke(reader: ResponseReader): SettingsWorkingHoursQuery.Node {
        val fields: Array<ResponseField> = SettingsWorkingHoursQuery.Node.FIELDS
        // The cast to non-null String throws if the reader yields null, so the first three fields
        // are required.
        val __typename: String = reader.readString(fields[0]) as String
        val id: String = reader.readCustomType(fields[1] as ResponseField.CustomTypeField) as String
        val nodeId: String = reader.readCustomType(fields[2] as ResponseField.CustomTypeField) as String
        // Only phoneNumber may be null. PhoneNumbersForUserPhoneNumbersMapper reads it as a fragment.
        val phoneNumber: SettingsWorkingHoursQuery.PhoneNumber? =
            reader.readFragment(fields[3]) { reader ->
                PhoneNumbersForUserPhoneNumbersMapper.invoke(reader)
            }

        return SettingsWorkingHoursQuery.Node(__typename, id, nodeId, phoneNumber)
    }
}

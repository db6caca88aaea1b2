/*
 * Builds the current user from a response reader, reading each field by its position in Me.FIELDS.
 * __typename, id, email and phoneNumbers are required; the rest may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus

object UserDataReader : Function1<ResponseReader, UserStatusQuery.Me> {
    public override operator fun invoke(reader: ResponseReader): UserStatusQuery.Me = reader.run {
        val fields: Array<ResponseField> = UserStatusQuery.Me.FIELDS
        UserStatusQuery.Me(
            __typename = readString(fields[0])!!,
            id = readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            fullName = readString(fields[2]),
            phoneNumberDisplay = readString(fields[3]),
            phoneNumberE164 = readString(fields[4]),
            email = readString(fields[5])!!,
            shouldProvisionNumberOnNextLogin = readBoolean(fields[6]),
            phoneNumberCountryCode = readString(fields[7]),
            voipClientId = readString(fields[8]),
            role = readString(fields[9])?.let {
                UserRole.safeValueOf(it)
            },
            phoneNumbers = readObject(fields[10], ListDataMapper)!!,
            business = readObject(fields[11], AccountMapper2),
            status = readString(fields[12])?.let {
                UserStatus.safeValueOf(it)
            }
        )
    }
}

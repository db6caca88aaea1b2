/*
 * Builds SettingsQuery.MeData by RESPONSE_FIELDS position. The type name and id are required, and
 * business is read through SubscriptionReader and may be null.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole

object UserRoleReader : Function1<ResponseReader, SettingsQuery.MeData> {
    override fun invoke(reader: ResponseReader): SettingsQuery.MeData {
        val f = SettingsQuery.MeData.RESPONSE_FIELDS
        return SettingsQuery.MeData(
            typename = reader.readString(f[0])!!,
            id = reader.readCustomType(f[1] as ResponseField.CustomTypeField)!!,
            business = reader.readObject(f[2], SubscriptionReader),
            role = reader.readString(f[3])?.let { rawValue ->
                UserRole.safeValueOf(rawValue)
            }
        )
    }
}

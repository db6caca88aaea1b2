/*
 * Builds a SessionsQuery.Node from a response reader, taking each field by its position in
 * Node.FIELDS, so these indices must follow that array's order.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.DevicePlatform

object DeviceReader : Function1<ResponseReader, SessionsQuery.Node> {
    override fun invoke(reader: ResponseReader): SessionsQuery.Node {
        val f = SessionsQuery.Node.FIELDS
        return SessionsQuery.Node(
            __typename = reader.readString(f[0])!!,
            id = reader.readCustomType(f[1] as ResponseField.CustomTypeField)!!,
            devicePlatform = reader.readString(f[2])!!.let { rawValue ->
                DevicePlatform.safeValueOf(rawValue)
            },
            lastKnownLocation = reader.readObject(f[3], PhoneNumberReader),
            lastActivityAt = reader.readString(f[4])!!
        )
    }
}

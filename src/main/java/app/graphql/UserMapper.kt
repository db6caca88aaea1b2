/*
 * Builds a UsersInBusinessManageWorkspaceQuery.User from three fields read by index: a required
 * typename, a required id decoded through the custom-type adapter, and an optional status.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserStatus

internal object UserMapper : Function1<ResponseReader, UsersInBusinessManageWorkspaceQuery.User> {
    public override fun invoke(reader: ResponseReader): UsersInBusinessManageWorkspaceQuery.User {
        val fields: Array<ResponseField> = UsersInBusinessManageWorkspaceQuery.User.RESPONSE_FIELDS
        val __typename: String = reader.readString(fields[0]) as String
        val id: String = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField) as String
        val status: UserStatus? =
            reader.readString(fields[2])?.let { UserStatus.safeValueOf(it) }

        return UsersInBusinessManageWorkspaceQuery.User(__typename, id, status)
    }
}

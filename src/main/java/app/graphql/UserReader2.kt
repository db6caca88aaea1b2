package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus

object UserReader2 : Function1<ResponseReader, Any> {
    override operator fun invoke(reader: ResponseReader): Any {
        // Indices 0 to 7 follow UsersInBusinessQuery.UserField.fields. Only the first four values
        // are required and throw on null. The rest may be null.
        val __typename: String = reader.readString(UsersInBusinessQuery.UserField.fields[0])!!
        val id: String =
            reader.readCustomType<String>(UsersInBusinessQuery.UserField.fields[1] as ResponseField.CustomTypeField)!!
        val nodeId: String =
            reader.readCustomType<String>(UsersInBusinessQuery.UserField.fields[2] as ResponseField.CustomTypeField)!!
        val email: String = reader.readString(UsersInBusinessQuery.UserField.fields[3])!!
        // role and status stay null when absent. Otherwise the raw string is passed through
        // fromRawValue.
        val role: UserRole? = reader.readString(UsersInBusinessQuery.UserField.fields[4])?.let { UserRole.safeValueOf(it)}
        val status: UserStatus? = reader.readString(UsersInBusinessQuery.UserField.fields[5])?.let { UserStatus.safeValueOf(it)}
        val avatar: String? = reader.readString(UsersInBusinessQuery.UserField.fields[6])
        val name: String? = reader.readString(UsersInBusinessQuery.UserField.fields[7])
        return UsersInBusinessQuery.UserField(__typename, id, nodeId, email, role, status, avatar, name)
    }

}

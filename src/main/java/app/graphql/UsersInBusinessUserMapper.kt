/*
 * Builds a UsersInBusinessQuery.User from a response reader by reading eight FIELDS entries in
 * order and passing them to the constructor in that same order. id and nodeId are read through
 * their entries cast to CustomTypeField, and role and status are converted from strings to enums.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus

object UsersInBusinessUserMapper : Function1<ResponseReader, UsersInBusinessQuery.User> {
    override operator fun invoke(reader: ResponseReader): UsersInBusinessQuery.User {
        // Indices 0 to 7 follow UsersInBusinessQuery.User.FIELDS. Only the first four values
        // are required and throw on null. The rest may be null.
        val __typename: String = reader.readString(UsersInBusinessQuery.User.FIELDS[0])!!
        val id: String =
            reader.readCustomType<String>(UsersInBusinessQuery.User.FIELDS[1] as ResponseField.CustomTypeField)!!
        val nodeId: String =
            reader.readCustomType<String>(UsersInBusinessQuery.User.FIELDS[2] as ResponseField.CustomTypeField)!!
        val email: String = reader.readString(UsersInBusinessQuery.User.FIELDS[3])!!
        // The enum conversion runs only when a string is present. A null leaves role null and
        // safeValueOf is not called.
        val role: UserRole? = reader.readString(UsersInBusinessQuery.User.FIELDS[4])?.let { UserRole.safeValueOf(it)}
        // Same conversion as for role, using UserStatus.
        val status: UserStatus? = reader.readString(UsersInBusinessQuery.User.FIELDS[5])?.let { UserStatus.safeValueOf(it)}
        val avatar: String? = reader.readString(UsersInBusinessQuery.User.FIELDS[6])
        val name: String? = reader.readString(UsersInBusinessQuery.User.FIELDS[7])
        return UsersInBusinessQuery.User(__typename, id, nodeId, email, role, status, avatar, name)
    }

}

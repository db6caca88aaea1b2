package app.graphql

import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus

object UserReader2 : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        // Indices 0 to 7 follow UsersInBusinessQuery.UserField.fields. Only the first four values
        // are required and throw on null. The rest may be null.
        val __typename: String = reader.c(UsersInBusinessQuery.UserField.fields[0])!!
        val id: String =
            reader.e<String>(UsersInBusinessQuery.UserField.fields[1] as t8.q_2.d_2)!!
        val nodeId: String =
            reader.e<String>(UsersInBusinessQuery.UserField.fields[2] as t8.q_2.d_2)!!
        val email: String = reader.c(UsersInBusinessQuery.UserField.fields[3])!!
        // role and status stay null when absent. Otherwise the raw string is passed through
        // fromRawValue.
        val role: UserRole? = reader.c(UsersInBusinessQuery.UserField.fields[4])?.let { UserRole.fromRawValue(it)}
        val status: UserStatus? = reader.c(UsersInBusinessQuery.UserField.fields[5])?.let { UserStatus.fromRawValue(it)}
        val avatar: String? = reader.c(UsersInBusinessQuery.UserField.fields[6])
        val name: String? = reader.c(UsersInBusinessQuery.UserField.fields[7])
        return UsersInBusinessQuery.UserField(__typename, id, nodeId, email, role, status, avatar, name)
    }

}

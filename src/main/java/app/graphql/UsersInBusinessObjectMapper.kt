/*
 * Builds the users list first through nested list and object readers, then reads __typename and
 * combines both into UsersInBusiness.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserStatus

/**
 * Reads UsersInBusinessManageWorkspace's usersInBusiness object: its users, each with id and
 * status.
 */
object UsersInBusinessObjectMapper : (ResponseReader) -> UsersInBusinessManageWorkspaceQuery.UsersInBusiness {
    override fun invoke(reader: ResponseReader): UsersInBusinessManageWorkspaceQuery.UsersInBusiness {
        val fields = UsersInBusinessManageWorkspaceQuery.UsersInBusiness.RESPONSE_FIELDS
        // The !! on the list and the map over its entries make a null list or any null entry
        // throw. The status stays null when absent and otherwise goes through safeValueOf.
        val users = reader.readList(fields[1]) { item ->
            item.readObject { user ->
                val userFields = UsersInBusinessManageWorkspaceQuery.User.RESPONSE_FIELDS
                UsersInBusinessManageWorkspaceQuery.User(
                    user.readString(userFields[0])!!,
                    user.readCustomType<String>(userFields[1] as ResponseField.CustomTypeField)!!,
                    user.readString(userFields[2])?.let { UserStatus.safeValueOf(it) }
                )
            }
        }!!.map { it!! }
        return UsersInBusinessManageWorkspaceQuery.UsersInBusiness(reader.readString(fields[0])!!, users)
    }
}

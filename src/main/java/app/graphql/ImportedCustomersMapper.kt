/*
 * Reads a UsersInBusinessManageWorkspaceQuery.UsersInBusiness from a response reader. It takes
 * __typename from field 0 and the users list from field 1, reading each element as an object
 * through UserMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ImportedCustomersMapper : (ResponseReader) -> UsersInBusinessManageWorkspaceQuery.UsersInBusiness {
    override fun invoke(reader: ResponseReader): UsersInBusinessManageWorkspaceQuery.UsersInBusiness =
        with(reader) {
            UsersInBusinessManageWorkspaceQuery.UsersInBusiness(
                __typename = readString(UsersInBusinessManageWorkspaceQuery.UsersInBusiness.RESPONSE_FIELDS[0])!!,
                users = readList(UsersInBusinessManageWorkspaceQuery.UsersInBusiness.RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<UsersInBusinessManageWorkspaceQuery.User> { reader ->
                        UserMapper(reader)
                    }!!
                }!!.map { it!! }
            )
        }
}

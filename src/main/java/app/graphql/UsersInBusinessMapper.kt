/*
 * Builds the query's Data by reading the required usersInBusiness object (index 0 of
 * Data.RESPONSE_FIELDS) through UsersInBusinessObjectMapper; a null result throws
 * NullPointerException at the !! assertion.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UsersInBusinessMapper : ResponseFieldMapper<UsersInBusinessManageWorkspaceQuery.Data> {
  override fun map(reader: ResponseReader): UsersInBusinessManageWorkspaceQuery.Data {
    val usersInBusiness: UsersInBusinessManageWorkspaceQuery.UsersInBusiness = reader.readObject(
        UsersInBusinessManageWorkspaceQuery.Data.RESPONSE_FIELDS[0], UsersInBusinessObjectMapper)!!
    return UsersInBusinessManageWorkspaceQuery.Data(usersInBusiness)
  }
}

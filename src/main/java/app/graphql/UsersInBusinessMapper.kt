package app.graphql

import app.reader.DataReader
import app.response.ResponseFieldMapper

class UsersInBusinessMapper : ResponseFieldMapper<UsersInBusinessManageWorkspaceQuery.Data> {
  override fun map(reader: DataReader): UsersInBusinessManageWorkspaceQuery.Data {
    // usersInBusiness is declared non-nullable, so a null object throws here instead of producing
    // Data.
    val usersInBusiness: UsersInBusinessManageWorkspaceQuery.UsersInBusiness = reader.readObject(
        UsersInBusinessManageWorkspaceQuery.Data.RESPONSE_FIELDS[0], UsersInBusinessObjectMapper)!!
    return UsersInBusinessManageWorkspaceQuery.Data(usersInBusiness)
  }
}

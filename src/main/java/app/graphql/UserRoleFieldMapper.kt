package app.graphql

import app.codec.ResponseField
import app.codec.ResponseReader
import com.raltafen.chalkboard.type.UserRole

object UserRoleFieldMapper : (ResponseReader) -> UserRoleQuery.Data {
  /**
   * The cast throws ClassCastException unless FIELDS[1] is a CustomTypeField. A null role stays
   * null; any other string goes to UserRole.fromRawValue.
   */
  override operator fun invoke(reader: ResponseReader): UserRoleQuery.Data = UserRoleQuery.Data(
      __typename = reader.c(UserRoleQuery.Data.FIELDS[0])!!,
      id = reader.e<String>(UserRoleQuery.Data.FIELDS[1] as ResponseField.CustomTypeField)!!,
      role = reader.c(UserRoleQuery.Data.FIELDS[2])?.let { UserRole.fromRawValue(it) }
  )
}

package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole

object UserRoleFieldMapper : (ResponseReader) -> UserRoleQuery.Data {
  /**
   * The cast throws ClassCastException unless FIELDS[1] is a CustomTypeField. A null role stays
   * null; any other string goes to UserRole.safeValueOf.
   */
  override operator fun invoke(reader: ResponseReader): UserRoleQuery.Data = UserRoleQuery.Data(
      __typename = reader.readString(UserRoleQuery.Data.FIELDS[0])!!,
      id = reader.readCustomType<String>(UserRoleQuery.Data.FIELDS[1] as ResponseField.CustomTypeField)!!,
      role = reader.readString(UserRoleQuery.Data.FIELDS[2])?.let { UserRole.safeValueOf(it) }
  )
}

package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole

object UserRoleFieldMapper : (ResponseReader) -> FetchUserDetailsQuery.Me {
  /**
   * The cast throws ClassCastException unless FIELDS[1] is a CustomTypeField. A null role stays
   * null; any other string goes to UserRole.safeValueOf.
   */
  override operator fun invoke(reader: ResponseReader): FetchUserDetailsQuery.Me = FetchUserDetailsQuery.Me(
      __typename = reader.readString(FetchUserDetailsQuery.Me.RESPONSE_FIELDS[0])!!,
      id = reader.readCustomType<String>(FetchUserDetailsQuery.Me.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
      role = reader.readString(FetchUserDetailsQuery.Me.RESPONSE_FIELDS[2])?.let { UserRole.safeValueOf(it) }
  )
}

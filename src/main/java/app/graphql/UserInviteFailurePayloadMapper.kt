/*
 * Builds a ValidateInviteUserQuery.InvalidInvite from four fields in RESPONSE_FIELDS. Only the
 * third string may be null. The typename, the first value and the failure-type string throw
 * through !! if null, and UserInviteFailureType.safeValueOf converts the failure-type string.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserInviteFailureType

public val UserInviteFailurePayloadMapper:
  (ResponseReader) -> ValidateInviteUserQuery.InvalidInvite = { reader ->
    val fields = ValidateInviteUserQuery.InvalidInvite.RESPONSE_FIELDS
    val typename = reader.readString(fields[0])!!
    val value = reader.readString(fields[1])!!
    val optionalValue = reader.readString(fields[2])
    val type = UserInviteFailureType.safeValueOf(reader.readString(fields[3])!!)
    ValidateInviteUserQuery.InvalidInvite(typename, value, optionalValue, type)
  }

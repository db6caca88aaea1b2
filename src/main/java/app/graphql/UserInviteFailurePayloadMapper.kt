package app.graphql

import com.raltafen.chalkboard.type.UserInviteFailureType

/**
 * Only fields[2] may be null. Arguments are passed with the parsed type first, not in read order.
 */
public val UserInviteFailurePayloadMapper:
  (v8.j_2) -> UserInviteOperation.UserInviteFailurePayload = { reader ->
    val fields = UserInviteOperation.UserInviteFailurePayload.RESPONSE_FIELDS
    val typename = reader.c(fields[0])!!
    val value = reader.c(fields[1])!!
    val optionalValue = reader.c(fields[2])
    val type = UserInviteFailureType.safeValueOf(reader.c(fields[3])!!)
    UserInviteOperation.UserInviteFailurePayload(type, typename, value, optionalValue)
  }

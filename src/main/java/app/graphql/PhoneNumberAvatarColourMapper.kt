package app.graphql

import com.raltafen.chalkboard.type.PhoneNumberAvatarColour

/**
 * All four fields are required; the colour string is parsed with safeValueOf.
 */
internal val PhoneNumberAvatarColourMapper:
  (v8.j_2) -> PhoneNumberAvatarOperation.PhoneNumberAvatar = { reader ->
    val fields = PhoneNumberAvatarOperation.PhoneNumberAvatar.RESPONSE_FIELDS
    val typename = reader.c(fields[0])!!
    val colour = PhoneNumberAvatarColour.safeValueOf(reader.c(fields[1])!!)
    val value = reader.c(fields[2])!!
    val secondValue = reader.c(fields[3])!!
    PhoneNumberAvatarOperation.PhoneNumberAvatar(typename, colour, value, secondValue)
  }

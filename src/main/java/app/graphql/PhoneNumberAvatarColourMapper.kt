/*
 * Builds a FetchNumbersForUserInviteQuery.AvatarColour from four required string fields taken by
 * index from FIELDS: the typename, a colour name converted with
 * PhoneNumberAvatarColour.safeValueOf, and two further strings. A null in any field throws through
 * !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour

internal val PhoneNumberAvatarColourMapper:
  (ResponseReader) -> FetchNumbersForUserInviteQuery.AvatarColour = { reader ->
    val fields = FetchNumbersForUserInviteQuery.AvatarColour.FIELDS
    val typename = reader.readString(fields[0])!!
    val colour = PhoneNumberAvatarColour.safeValueOf(reader.readString(fields[1])!!)
    val value = reader.readString(fields[2])!!
    val secondValue = reader.readString(fields[3])!!
    FetchNumbersForUserInviteQuery.AvatarColour(typename, colour, value, secondValue)
  }

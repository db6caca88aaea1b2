/*
 * Builds FetchNumbersForUserInviteQuery.AvatarColour from four required strings, taken in FIELDS
 * order from 0 to 3. The second string is converted to a PhoneNumberAvatarColour by safeValueOf,
 * and a null in any field makes `!!` throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.PhoneNumberAvatarColour

internal object PhoneNumberAvatarReader : Function1<ResponseReader, FetchNumbersForUserInviteQuery.AvatarColour> {
  override fun invoke(reader: ResponseReader): FetchNumbersForUserInviteQuery.AvatarColour = FetchNumbersForUserInviteQuery.AvatarColour(
      reader.readString(FetchNumbersForUserInviteQuery.AvatarColour.FIELDS[0])!!,
      PhoneNumberAvatarColour.Companion.safeValueOf(reader.readString(FetchNumbersForUserInviteQuery.AvatarColour.FIELDS[1])!!),
      reader.readString(FetchNumbersForUserInviteQuery.AvatarColour.FIELDS[2])!!,
      reader.readString(FetchNumbersForUserInviteQuery.AvatarColour.FIELDS[3])!!
  )
}

/*
 * Reads an avatar icon for the user-invite numbers query. Its typename, icon name and drawable
 * data string are all required.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon

object PhoneNumberMapper : (ResponseReader) -> FetchNumbersForUserInviteQuery.AvatarIcon {
  override fun invoke(reader: ResponseReader): FetchNumbersForUserInviteQuery.AvatarIcon {
    val field = FetchNumbersForUserInviteQuery.AvatarIcon.FIELDS

    val typename = reader.readString(field[0])!!

    // The raw string must be non-null before safeValueOf converts it to a PhoneNumberAvatarIcon.
    val name = PhoneNumberAvatarIcon.safeValueOf(reader.readString(field[1])!!)

    val androidDrawableDataB64 = reader.readString(field[2])!!

    return FetchNumbersForUserInviteQuery.AvatarIcon(
      typename,
      name,
      androidDrawableDataB64
    )
  }
}

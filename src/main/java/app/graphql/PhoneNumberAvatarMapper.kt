/*
 * Builds a FetchPhoneNumberDetailsQuery.AvatarIcon from three required values in FIELDS order. The
 * middle value is turned into PhoneNumberAvatarIcon through safeValueOf. A null for any of the
 * three throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.PhoneNumberAvatarIcon

object PhoneNumberAvatarMapper : Function1<ResponseReader, FetchPhoneNumberDetailsQuery.AvatarIcon> {
  override fun invoke(reader: ResponseReader): FetchPhoneNumberDetailsQuery.AvatarIcon {
        val fields = FetchPhoneNumberDetailsQuery.AvatarIcon.FIELDS
        return FetchPhoneNumberDetailsQuery.AvatarIcon(
          reader.readString(fields[0])!!,
          PhoneNumberAvatarIcon.safeValueOf(reader.readString(fields[1])!!),
          reader.readString(fields[2])!!
        )
      }
}

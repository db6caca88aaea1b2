/*
 * Builds a FetchPhoneNumbersQuery.AvatarIcon from a reader, taking __typename and
 * androidDrawableDataB64 from indexes 0 and 1 of its FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal val PhoneNumbersAvatarIconReader: Function1<ResponseReader, FetchPhoneNumbersQuery.AvatarIcon> = { reader ->
  val fields = FetchPhoneNumbersQuery.AvatarIcon.FIELDS
  FetchPhoneNumbersQuery.AvatarIcon(
      __typename = reader.readString(fields[0])!!,
      androidDrawableDataB64 = reader.readString(fields[1])!!
  )
}

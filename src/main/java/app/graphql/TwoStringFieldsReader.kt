/*
 * Builds an AvatarIcon from the first two string fields in its ResponseFields array, requiring
 * both.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object TwoStringFieldsReader : (ResponseReader) -> FetchPhoneNumberByNodeIdQuery.AvatarIcon {
  override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.AvatarIcon {
    return FetchPhoneNumberByNodeIdQuery.AvatarIcon(
      __typename = reader.readString(FetchPhoneNumberByNodeIdQuery.AvatarIcon.ResponseFields[0])!!,
      androidDrawableDataB64 = reader.readString(FetchPhoneNumberByNodeIdQuery.AvatarIcon.ResponseFields[1])!!
    )
  }
}

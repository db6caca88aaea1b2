package app.graphql

import v8.j_2

/**
 * Both strings are read by position in selections. A null in either one throws through !!.
 */
internal object TwoStringFieldsReader : (j_2) -> FetchPhoneNumberByNodeIdQuery.AvatarIcon {
  override fun invoke(reader: j_2): FetchPhoneNumberByNodeIdQuery.AvatarIcon {
    return FetchPhoneNumberByNodeIdQuery.AvatarIcon(
      typename = reader.c(FetchPhoneNumberByNodeIdQuery.AvatarIcon.selections[0])!!,
      androidDrawableDataB64 = reader.c(FetchPhoneNumberByNodeIdQuery.AvatarIcon.selections[1])!!
    )
  }
}

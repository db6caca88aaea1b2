/*
 * Reads the avatar choices for the phone-number details query: the typename and two required
 * lists. Icons are decoded by PhoneNumberAvatarChoiceItemReader and colours by NestedFieldMapper,
 * in that order.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object TwoListMapper : Function1<ResponseReader, FetchPhoneNumberDetailsQuery.PhoneNumberAvatars> {
  override fun invoke(reader: ResponseReader): FetchPhoneNumberDetailsQuery.PhoneNumberAvatars {
    val field = FetchPhoneNumberDetailsQuery.PhoneNumberAvatars.FIELDS

    val typename = reader.readString(field[0])!!

    val otherwise = reader.readList<FetchPhoneNumberDetailsQuery.Icon>(field[1], PhoneNumberAvatarChoiceItemReader)!!

    val icons = mutableListOf<FetchPhoneNumberDetailsQuery.Icon>()
    // A null icon item throws, while an empty list just yields no icons.
    otherwise.forEach { v ->
      icons.add(v!!)
    }

    val otherwise1 = reader.readList<FetchPhoneNumberDetailsQuery.Colour>(field[2], NestedFieldMapper)!!

    val colours = mutableListOf<FetchPhoneNumberDetailsQuery.Colour>()
    // Colours get the same non-null check, so a null entry in either list fails the whole read.
    otherwise1.forEach { v ->
      colours.add(v!!)
    }

    return FetchPhoneNumberDetailsQuery.PhoneNumberAvatars(
      typename,
      icons,
      colours
    )
  }
}

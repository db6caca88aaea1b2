/*
 * Builds GetUserPhoneNumbersQuery.PhoneNumbers and passes each edge object through ListItemMapper.
 * Because the arguments are named and Kotlin evaluates them in source order, the list at index 1
 * is read before the type name at index 0.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.GetUserPhoneNumbersQuery.PhoneNumbers
import app.graphql.GetUserPhoneNumbersQuery.PhoneNumbers.Companion.RESPONSE_FIELDS

object OptionalListMapper : (ResponseReader) -> PhoneNumbers {
  override fun invoke(reader: ResponseReader): PhoneNumbers {
    // A null list is allowed, but a null item throws.
    return PhoneNumbers(
        edges = reader.readList(RESPONSE_FIELDS[1]) { item -> item.readObject(ListItemMapper) }?.map { it!! },
        __typename = reader.readString(RESPONSE_FIELDS[0])!!
    )
  }
}

/*
 * Reads one list item as an object through PhoneNumberAvatarChoiceMapper and casts it to Icon.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PhoneNumberAvatarChoiceItemReader : (ResponseReader.ListItemReader) -> FetchPhoneNumberDetailsQuery.Icon {
  override fun invoke(reader: ResponseReader.ListItemReader): FetchPhoneNumberDetailsQuery.Icon {
    // The as cast throws at run time if the mapper's result is not an Icon.
    return reader.readObject(PhoneNumberAvatarChoiceMapper) as FetchPhoneNumberDetailsQuery.Icon
  }
}

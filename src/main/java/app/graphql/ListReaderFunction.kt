/*
 * Reads FetchPhoneNumbersQuery.PhoneNumbers, where the typename is required but the edges list
 * from FIELDS[1] may be absent and then stays null. Each present element is read by
 * ObjectWrapperMapper, and a null element throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListReaderFunction : Function1<ResponseReader, FetchPhoneNumbersQuery.PhoneNumbers?> {
  override fun invoke(it: ResponseReader): FetchPhoneNumbersQuery.PhoneNumbers? {
    val typename = it.readString(field = FetchPhoneNumbersQuery.PhoneNumbers.FIELDS[0])!!
    val edges = it.readList(
      FetchPhoneNumbersQuery.PhoneNumbers.FIELDS[1],
      ObjectWrapperMapper
    )?.map { edge -> edge!! }
    // The arguments are positional, in the field order.
    return FetchPhoneNumbersQuery.PhoneNumbers(typename, edges)
  }
}

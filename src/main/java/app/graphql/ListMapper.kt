package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import graphql.PhoneNumbersQuery.PhoneNumbers
import graphql.PhoneNumbersQuery.PhoneNumbers.Companion.FIELDS

object ListMapper : (ResponseReader) -> PhoneNumbers {
  override fun invoke(reader: ResponseReader): PhoneNumbers {
    // FIELDS[2] is read before FIELDS[1] to match constructor order. The list may be null, but a
    // null item throws.
    return PhoneNumbers(
        reader.readString(FIELDS[0])!!,
        reader.readInt(FIELDS[2])!!,
        reader.readList(FIELDS[1], PairMapper3)?.map { it!! }
    )
  }
}

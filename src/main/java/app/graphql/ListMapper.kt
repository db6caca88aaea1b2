/*
 * Builds FetchPhoneNumberByNodeIdQuery.PhoneNumbers with named arguments, so each value is matched
 * to its parameter by name and not by FIELDS position. The type name and the total count are
 * required; edges, read with ParsedRecordMapper, may be a null list but may not contain null
 * items.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import app.graphql.FetchPhoneNumberByNodeIdQuery.PhoneNumbers
import app.graphql.FetchPhoneNumberByNodeIdQuery.PhoneNumbers.Companion.ResponseFields as FIELDS

object ListMapper : (ResponseReader) -> PhoneNumbers {
  override fun invoke(reader: ResponseReader): PhoneNumbers {
    return PhoneNumbers(
        __typename = reader.readString(FIELDS[0])!!,
        totalCount = reader.readInt(FIELDS[2])!!,
        edges = reader.readList(FIELDS[1], ParsedRecordMapper)?.map { it!! }
    )
  }
}

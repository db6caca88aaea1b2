/*
 * Builds FetchPhoneNumbersQuery.Edge1 from a required string and a required nested object read
 * with IconMapper. Being internal keeps it visible only within its module.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserEntryMapper : (ResponseReader) -> FetchPhoneNumbersQuery.Edge1 {
    override fun invoke(reader: ResponseReader): FetchPhoneNumbersQuery.Edge1 {
        val f = FetchPhoneNumbersQuery.Edge1.FIELDS
        return FetchPhoneNumbersQuery.Edge1(
            reader.readString(f[0])!!,
            reader.readObject(f[1], IconMapper)!!
        )
    }

}

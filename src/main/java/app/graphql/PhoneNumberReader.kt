package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PhoneNumberReader : (ResponseReader) -> Any? {
    /**
     * Only FIELDS[0] is required; the other two strings may be null and pass through as null.
     */
    override fun invoke(reader: ResponseReader) = PhoneNumbersQuery.PhoneNumberFields(
        reader.readString(PhoneNumbersQuery.PhoneNumberFields.FIELDS[0])!!,
        reader.readString(PhoneNumbersQuery.PhoneNumberFields.FIELDS[1]),
        reader.readString(PhoneNumbersQuery.PhoneNumberFields.FIELDS[2]))
}

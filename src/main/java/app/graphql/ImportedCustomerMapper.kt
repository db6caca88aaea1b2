/*
 * Reads a BusinessNameQuery.Me from a response reader. __typename is required, and the !! throws
 * if it is absent, while business is read through LabelMapper and may be null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ImportedCustomerMapper : (ResponseReader) -> BusinessNameQuery.Me {
    override fun invoke(reader: ResponseReader): BusinessNameQuery.Me = with(reader) {
        BusinessNameQuery.Me(
            __typename = readString(BusinessNameQuery.Me.RESPONSE_FIELDS[0])!!,
            business = readObject(BusinessNameQuery.Me.RESPONSE_FIELDS[1]) { reader ->
                LabelMapper(reader)
            }
        )
    }
}

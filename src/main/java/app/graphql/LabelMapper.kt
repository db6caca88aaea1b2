/*
 * Reads a BusinessNameQuery.Business from its RESPONSE_FIELDS: a required typename at index 0 and
 * an optional name at index 1, which stays null when absent.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

internal object LabelMapper : Function1<ResponseReader, BusinessNameQuery.Business> {
    public override fun invoke(reader: ResponseReader): BusinessNameQuery.Business {
        val fields: Array<ResponseField> = BusinessNameQuery.Business.RESPONSE_FIELDS
        val __typename: String = reader.readString(fields[0]) as String
        val name: String? = reader.readString(fields[1])
        return BusinessNameQuery.Business(__typename, name)
    }
}

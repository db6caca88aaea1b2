/*
 * Builds a FetchPhoneNumbersForUserQuery.NodeId from its type name and custom-typed id, read in
 * the order of NodeId.RESPONSE_FIELDS.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object TypedPairMapper : (ResponseReader) -> FetchPhoneNumbersForUserQuery.NodeId {
    override fun invoke(reader: ResponseReader): FetchPhoneNumbersForUserQuery.NodeId {
        val fields = FetchPhoneNumbersForUserQuery.NodeId.RESPONSE_FIELDS



        val typename = reader.readString(fields[0])!!
        // The non-null assertions make a missing id or type name stop the mapping with
        // NullPointerException rather than yield a partial NodeId.
        val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        return FetchPhoneNumbersForUserQuery.NodeId(
            typename,
            id
        )
    }
}

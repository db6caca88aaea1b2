/*
 * Builds a FetchPhoneNumberByNodeIdQuery.Node2 from the type name, two custom-typed ids and a
 * fragment, read in the order of Node2.ResponseFields.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object PhoneNumberByNodeIdNodeMapper : (ResponseReader) -> FetchPhoneNumberByNodeIdQuery.Node2 {
    override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.Node2 {
        val fields = FetchPhoneNumberByNodeIdQuery.Node2.ResponseFields

        val typename = reader.readString(fields[0])!!
        // The casts throw ClassCastException unless entries 1 and 2 are declared as custom-type
        // fields; their values go through the scalar adapters.
        val id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!
        val nodeId = reader.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!
        // The fragment result gets no assertion before it is passed to Node2.
        val phoneNumber = reader.readFragment(
            fields[3],
            PhoneNumberByNodeIdAsPhoneNumberMapper
        )

        return FetchPhoneNumberByNodeIdQuery.Node2(
            typename,
            id,
            nodeId,
            phoneNumber
        )
    }
}

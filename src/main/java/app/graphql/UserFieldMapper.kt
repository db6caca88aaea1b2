/*
 * Builds a FetchPhoneNumberByNodeIdQuery.Node1 by reading seven fields in ResponseFields order,
 * handing the avatar icon and colour objects to TypenameValueMapper and StringTripleReader.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

internal object UserFieldMapper : Function1<ResponseReader, FetchPhoneNumberByNodeIdQuery.Node1> {
    override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.Node1 {
        var i = 0
        val __typename: String = reader.readString(FetchPhoneNumberByNodeIdQuery.Node1.ResponseFields.get(i++))!!
        // Both ids use the ID custom type, so their descriptors are cast to CustomTypeField; the
        // cast throws ClassCastException if ResponseFields positions 1 and 2 are not custom type
        // fields.
        val id = reader.readCustomType<String>((FetchPhoneNumberByNodeIdQuery.Node1.ResponseFields.get(i++)) as ResponseField.CustomTypeField)!!
        val nodeId = reader.readCustomType<String>((FetchPhoneNumberByNodeIdQuery.Node1.ResponseFields.get(i++)) as ResponseField.CustomTypeField)!!
        // name is the only field read without !!, so Node1 accepts a null name.
        val name = reader.readString(FetchPhoneNumberByNodeIdQuery.Node1.ResponseFields.get(i++))
        val identityDisplayb64 = reader.readString(FetchPhoneNumberByNodeIdQuery.Node1.ResponseFields.get(i++))!!
        val avatarIcon = reader.readObject(FetchPhoneNumberByNodeIdQuery.Node1.ResponseFields.get(i++), TypenameValueMapper)!!
        val avatarColour = reader.readObject(FetchPhoneNumberByNodeIdQuery.Node1.ResponseFields.get(i++), StringTripleReader)!!

        return FetchPhoneNumberByNodeIdQuery.Node1(
            __typename = __typename,
            id = id,
            nodeId = nodeId,
            name = name,
            identityDisplay = identityDisplayb64,
            avatarIcon = avatarIcon,
            avatarColour = avatarColour
        )
    }
}

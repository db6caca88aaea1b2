package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ResponseField

internal object UserFieldMapper : Function1<ResponseReader, FetchPhoneNumberByNodeIdQuery.NodeVariant> {
    override fun invoke(reader: ResponseReader): FetchPhoneNumberByNodeIdQuery.NodeVariant {
        // Selections are consumed in order: typename, id, nodeId, name, identityDisplay,
        // avatarIcon, avatarColour. Only name may be null, and every other read throws
        // NullPointerException when absent.
        var i = 0
        val __typename: String = reader.readString(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++))!!
        // Both id and nodeId selections must be CustomTypeField entries, or these casts throw
        // ClassCastException.
        val id = reader.readCustomType<String>((FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++)) as ResponseField.CustomTypeField)!!
        val nodeId = reader.readCustomType<String>((FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++)) as ResponseField.CustomTypeField)!!
        val name = reader.readString(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++))
        val identityDisplayb64 = reader.readString(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++))!!
        val avatarIcon = reader.readObject(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++), TypenameValueMapper)!!
        val avatarColour = reader.readObject(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++), StringTripleReader)!!

        return FetchPhoneNumberByNodeIdQuery.NodeVariant(
            __typename = __typename,
            id = id,
            nodeId = nodeId,
            name = name,
            identityDisplayB64 = identityDisplayb64,
            avatarIcon = avatarIcon,
            avatarColour = avatarColour
        )
    }
}

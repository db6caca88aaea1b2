package app.graphql

import com.apollographql.apollo.api.ResponseField

internal object UserFieldMapper : Function1<v8.j_2, FetchPhoneNumberByNodeIdQuery.NodeVariant> {
    override fun invoke(reader: v8.j_2): FetchPhoneNumberByNodeIdQuery.NodeVariant {
        // Selections are consumed in order: typename, id, nodeId, name, identityDisplay,
        // avatarIcon, avatarColour. Only name may be null, and every other read throws
        // NullPointerException when absent.
        var i = 0
        val __typename: String = reader.c(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++))!!
        // Both id and nodeId selections must be CustomTypeField entries, or these casts throw
        // ClassCastException.
        val id = reader.e<String>((FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++)) as ResponseField.CustomTypeField)!!
        val nodeId = reader.e<String>((FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++)) as ResponseField.CustomTypeField)!!
        val name = reader.c(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++))
        val identityDisplayb64 = reader.c(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++))!!
        val avatarIcon = reader.f(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++), TypenameValueMapper)!!
        val avatarColour = reader.f(FetchPhoneNumberByNodeIdQuery.NodeVariant.selections.get(i++), StringTripleReader)!!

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

package app.graphql

internal object FragmentWrapperMapper2 : Function1<v8.j_2, GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode> {
    override fun invoke(reader: v8.j_2): GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode {
        // Index 0 is taken from two different arrays. The typename comes from the node's fields,
        // and the fragment from the fragments' own RESPONSE_FIELDS.
        return GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode(
            __typename = reader.c(GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode.RESPONSE_FIELDS.get(0))!!,
            fragments = GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode.GetUserPhoneNumbersFragments(
                phoneNumberFragment = reader.g(
                    GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode.GetUserPhoneNumbersFragments.RESPONSE_FIELDS.get(0),
                    ModelReader
                )!!
            )
        )
    }
}

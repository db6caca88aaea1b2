package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentWrapperMapper2 : Function1<ResponseReader, GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode> {
    override fun invoke(reader: ResponseReader): GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode {
        // Index 0 is taken from two different arrays. The typename comes from the node's fields,
        // and the fragment from the fragments' own RESPONSE_FIELDS.
        return GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode(
            __typename = reader.readString(GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode.RESPONSE_FIELDS.get(0))!!,
            fragments = GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode.GetUserPhoneNumbersFragments(
                phoneNumberFragment = reader.readFragment(
                    GetUserPhoneNumbersQuery.GetUserPhoneNumbersNode.GetUserPhoneNumbersFragments.RESPONSE_FIELDS.get(0),
                    ModelReader
                )!!
            )
        )
    }
}

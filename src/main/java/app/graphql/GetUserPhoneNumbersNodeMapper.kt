/*
 * Builds a GetUserPhoneNumbersQuery.Node from its typename and a required phone number fragment
 * that ModelReader reads.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetUserPhoneNumbersNodeMapper : Function1<ResponseReader, GetUserPhoneNumbersQuery.Node> {
    override fun invoke(reader: ResponseReader): GetUserPhoneNumbersQuery.Node {
        return GetUserPhoneNumbersQuery.Node(
            __typename = reader.readString(GetUserPhoneNumbersQuery.Node.RESPONSE_FIELDS.get(0))!!,
            fragments = GetUserPhoneNumbersQuery.Node.Fragments(
                phoneNumberFragment = reader.readFragment(
                    GetUserPhoneNumbersQuery.Node.Fragments.RESPONSE_FIELDS.get(0),
                    ModelReader
                )!!
            )
        )
    }
}

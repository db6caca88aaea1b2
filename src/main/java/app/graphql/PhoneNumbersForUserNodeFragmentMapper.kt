/*
 * Reads a FetchPhoneNumbersForUserQuery.NodeFragment by taking the required type name first and
 * then the AsUser fragment through PhoneNumbersForUserAsUserMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PhoneNumbersForUserNodeFragmentMapper:(ResponseReader)->FetchPhoneNumbersForUserQuery.NodeFragment {

    override fun invoke(reader:ResponseReader):FetchPhoneNumbersForUserQuery.NodeFragment {
        val num = FetchPhoneNumbersForUserQuery.NodeFragment.RESPONSE_FIELDS
        val typename = reader.readString(num[0])!!
        // This read has no !!, so asUser may be null, while __typename must be present.
        val asUser = reader.readFragment<FetchPhoneNumbersForUserQuery.AsUser>(num[1], PhoneNumbersForUserAsUserMapper)
        return FetchPhoneNumbersForUserQuery.NodeFragment(__typename = typename,asUser = asUser)
    }
}

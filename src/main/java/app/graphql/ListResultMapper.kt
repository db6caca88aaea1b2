/*
 * Reads NewUserCanBeInvitedQuery.Me: a required typename, then a business object mapped by
 * SubscriptionMapper; because the cast target is nullable, a missing business passes through as
 * null instead of throwing.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ListResultMapper : Function1<ResponseReader, NewUserCanBeInvitedQuery.Me> {
    override fun invoke(reader: ResponseReader): NewUserCanBeInvitedQuery.Me {
        val fields = NewUserCanBeInvitedQuery.Me.RESPONSE_FIELDS

        val typename: String = reader.readString(fields[0])!!
        val business = reader.readObject(fields[1], SubscriptionMapper) as NewUserCanBeInvitedQuery.Business?

        return NewUserCanBeInvitedQuery.Me(
            typename,
            business
        )
    }
}

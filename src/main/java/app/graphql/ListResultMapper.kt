package app.graphql

import v8.j_2

object ListResultMapper : Function1<j_2, NewUserCanBeInvitedQuery.Me> {
    override fun invoke(reader: j_2): NewUserCanBeInvitedQuery.Me {
        val fields = NewUserCanBeInvitedQuery.Me.RESPONSE_FIELDS

        val typename: String = reader.c(fields[0])
        // The cast is to a nullable type, so a missing business stays null instead of throwing.
        val business = reader.f(fields[1], SubscriptionMapper) as NewUserCanBeInvitedQuery.Business2?

        return NewUserCanBeInvitedQuery.Me(
            typename,
            business
        )
    }
}

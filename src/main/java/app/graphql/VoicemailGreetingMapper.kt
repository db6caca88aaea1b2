package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds AccountDetailsQuery.Me by index into its FIELDS array, so the order must match. __typename and
 * email are required and throw if null, while fullName, phoneNumberDisplay and business may be
 * null.
 */
fun VoicemailGreetingMapper():Function1<ResponseReader,Any> = {
    it.run {
        AccountDetailsQuery.Me(
            __typename = readString(AccountDetailsQuery.Me.FIELDS[0])!!,
            fullName = readString(AccountDetailsQuery.Me.FIELDS[1]),
            email = readString(AccountDetailsQuery.Me.FIELDS[2])!!,
            phoneNumberDisplay = readString(
                AccountDetailsQuery.Me.FIELDS[3]
            ),
            business = readObject(
                AccountDetailsQuery.Me.FIELDS[4],
                ConversationDetailsMapper
            ) as AccountDetailsQuery.Business?
        )
    }
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds AccountDetailsMe by index into its fields array, so the order must match. typename and
 * email are required and throw if null, while fullName, phoneNumberDisplay and business may be
 * null.
 */
fun VoicemailGreetingMapper():Function1<ResponseReader,Any> = {
    it.run {
        AccountDetailsQuery.AccountDetailsMe(
            typename = readString(AccountDetailsQuery.AccountDetailsMe.fields[0])!!,
            fullName = readString(AccountDetailsQuery.AccountDetailsMe.fields[1]),
            email = readString(AccountDetailsQuery.AccountDetailsMe.fields[2])!!,
            phoneNumberDisplay = readString(
                AccountDetailsQuery.AccountDetailsMe.fields[3]
            ),
            business = readObject(
                AccountDetailsQuery.AccountDetailsMe.fields[4],
                ConversationDetailsMapper()
            ) as AccountDetailsQuery.Business?
        )
    }
}

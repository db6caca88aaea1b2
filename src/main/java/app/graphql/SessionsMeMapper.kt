/*
 * Builds SessionsQuery.Me from FIELDS index 0 (__typename) and index 1 (email); both are required,
 * so a null makes !! throw.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object SessionsMeMapper : Function1<ResponseReader, SessionsQuery.Me> {
    override fun invoke(reader: ResponseReader): SessionsQuery.Me {
        val c = SessionsQuery.Me.FIELDS
        return SessionsQuery.Me(
            __typename = reader.readString(c[0])!!,
            email = reader.readString(c[1])!!,
        )
    }
}

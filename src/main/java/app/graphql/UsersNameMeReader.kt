package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads UsersNameQuery's me: only __typename is required, both names may be null.
 */
object UsersNameMeReader : Function1<ResponseReader, UsersNameQuery.Me> {
    override fun invoke(reader: ResponseReader): UsersNameQuery.Me {
        val fields = UsersNameQuery.Me.FIELDS
        return UsersNameQuery.Me(
            __typename = reader.readString(fields[0])!!,
            fullName = reader.readString(fields[1]),
            informalName = reader.readString(fields[2])
        )
    }
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/** Mapper for [UsersInBusinessQuery]. */
val ListResultMapper2: ResponseReader.() -> UsersInBusinessQuery.UsersInBusinessPayload = {
    UsersInBusinessQuery.UsersInBusinessPayload(__typename = readString(UsersInBusinessQuery.UsersInBusinessPayload.FIELDS[0])!!,
        users = readList(UsersInBusinessQuery.UsersInBusinessPayload.FIELDS[1],
            MeFieldReader)!!
    )
}

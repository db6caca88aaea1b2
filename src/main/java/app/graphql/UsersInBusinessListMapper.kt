package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/** Mapper for [UsersInBusinessQuery]. */
val UsersInBusinessListMapper: ResponseReader.() -> UsersInBusinessQuery.UsersInBusiness = {
    UsersInBusinessQuery.UsersInBusiness(__typename = readString(UsersInBusinessQuery.UsersInBusiness.FIELDS[0])!!,
        users = readList(UsersInBusinessQuery.UsersInBusiness.FIELDS[1],
            MeFieldReader)!!.map { it!! }
    )
}

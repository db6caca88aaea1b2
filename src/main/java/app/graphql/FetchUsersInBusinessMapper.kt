/*
 * Reads a FetchUsersForPhoneNumberQuery.UsersInBusiness: first the typename, then the users list,
 * with NodeReader building each element.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchUsersInBusinessMapper : Function1<ResponseReader, FetchUsersForPhoneNumberQuery.UsersInBusiness> {
    override fun invoke(reader: ResponseReader): FetchUsersForPhoneNumberQuery.UsersInBusiness {
        var i = 0
        val __typename = reader.readString(FetchUsersForPhoneNumberQuery.UsersInBusiness.FIELDS.get(i++))!!
        val users = reader.readList(FetchUsersForPhoneNumberQuery.UsersInBusiness.FIELDS.get(i++), NodeReader)

        // !! on the list and on every entry makes any null user throw rather than be dropped.
        return FetchUsersForPhoneNumberQuery.UsersInBusiness(
            users = users!!.map { it!! },
            __typename = __typename
        )
    }
}

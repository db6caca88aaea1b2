/*
 * Builds FetchUsersForPhoneNumberQuery.Users from a response reader by reading the typename and
 * then the edges list. PhoneNumberUsersEdgeMapper reads each list element as an object.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ItemListReader : Function1<ResponseReader, FetchUsersForPhoneNumberQuery.Users> {
    override operator fun invoke(reader: ResponseReader): FetchUsersForPhoneNumberQuery.Users {
        val __typename: String = reader.readString(FetchUsersForPhoneNumberQuery.Users.FIELDS[0])!!
        val edges: List<FetchUsersForPhoneNumberQuery.Edge>? =
            reader.readList(FetchUsersForPhoneNumberQuery.Users.FIELDS[1]) { it.readObject(PhoneNumberUsersEdgeMapper) }?.map { it!! as FetchUsersForPhoneNumberQuery.Edge }
        return FetchUsersForPhoneNumberQuery.Users(__typename, edges)
    }

}

/*
 * Builds the query's root Data by reading the usersInBusiness, node and me objects through their
 * own mappers. The first and third are forced non-null. node may stay null, matching its optional
 * FIELDS entry.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

object DataReader : ResponseFieldMapper<FetchUsersForPhoneNumberQuery.Data> {
    override fun map(reader: ResponseReader): FetchUsersForPhoneNumberQuery.Data {
        val fields = FetchUsersForPhoneNumberQuery.Data.FIELDS
        // Indexes 0 to 2 follow the order of Data.FIELDS, so reordering that array without
        // changing these indexes would read objects into the wrong properties.
        return FetchUsersForPhoneNumberQuery.Data(
            usersInBusiness = reader.readObject(
                fields[0],
                FetchUsersInBusinessMapper
            )!! as FetchUsersForPhoneNumberQuery.UsersInBusiness,
            node = reader.readObject(
                fields[1],
                NamedValueReader
            ) as FetchUsersForPhoneNumberQuery.Node1?,
            me = reader.readObject(
                fields[2],
                TypedNamePairMapper
            )!! as FetchUsersForPhoneNumberQuery.Me
        )
    }
}

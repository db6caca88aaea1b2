/*
 * Builds UserStatusQuery.Data from an Apollo response by reading the "me" object through
 * UserDataReader; if "me" comes back null, the non-null assertion throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserStatusDataMapper : ResponseFieldMapper<UserStatusQuery.Data> {
    override fun map(reader: ResponseReader): UserStatusQuery.Data {
        // reads the "me" object of the response
        val me = reader.readObject<UserStatusQuery.Me>(UserStatusQuery.Data.FIELDS[0], UserDataReader)!!
        return UserStatusQuery.Data(me = me)
    }
}

package app.graphql

import k9.a_2
import v8.i_2

class UserStatusDataMapper : i_2<UserStatusQuery.Data> {
    /**
     * A null me ends in a NullPointerException from !!, because Data cannot hold null.
     */
    override fun a(reader: a_2): UserStatusQuery.Data {
        // reads the "me" object of the response
        val me = reader.f<UserStatusQuery.Me>(UserStatusQuery.Data.FIELDS[0], UserDataReader)!!
        return UserStatusQuery.Data(me = me)
    }
}

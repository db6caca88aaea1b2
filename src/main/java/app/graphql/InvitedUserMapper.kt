/*
 * Reads one invited user from the InviteUsersToBusinessMutation response, made of its type name
 * and its ID.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object InvitedUserMapper :
    Function1<ResponseReader, InviteUsersToBusinessMutation.InvitedUser> {
    override operator fun invoke(_fieldValueReader: ResponseReader): InviteUsersToBusinessMutation.InvitedUser {
        // FIELDS[1] is cast to CustomTypeField because readCustomType requires that type, and
        // another field kind there throws ClassCastException. A null id throws at the !!.
        return InviteUsersToBusinessMutation.InvitedUser(
            __typename = _fieldValueReader.readString(field = InviteUsersToBusinessMutation.InvitedUser.FIELDS[0])!!,
            id = _fieldValueReader.readCustomType<String>(
                field = InviteUsersToBusinessMutation.InvitedUser.FIELDS[1] as ResponseField.CustomTypeField
            )!!
        )
    }
}

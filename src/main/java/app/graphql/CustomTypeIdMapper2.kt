package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object CustomTypeIdMapper2 :
    Function1<ResponseReader, InviteUserMutation.InvitedUser> {
    override operator fun invoke(_fieldValueReader: ResponseReader): InviteUserMutation.InvitedUser {
        // teamId is read as a custom scalar, so FIELDS[1] has to be a CustomTypeField or the cast
        // throws ClassCastException.
        return InviteUserMutation.InvitedUser(
            email = _fieldValueReader.readString(field = InviteUserMutation.InvitedUser.FIELDS[0])!!,
            teamId = _fieldValueReader.readCustomType<String>(
                field = InviteUserMutation.InvitedUser.FIELDS[1] as ResponseField.CustomTypeField
            )!!
        )
    }
}

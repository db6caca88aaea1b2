/*
 * Returns a reader lambda building InviteUsersToBusinessMutation.InvalidUser from FIELDS indexes 0
 * to 3, converting the failure reason string with UserInviteFailureType.safeValueOf. Every field
 * is required, so any null throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserInviteFailureType

fun UserInviteFailureMapper():Function1<ResponseReader,Any> = {
    it.run{
        InviteUsersToBusinessMutation.InvalidUser(
            __typename = readString(InviteUsersToBusinessMutation.InvalidUser.FIELDS[0])!!,
            email = readString(InviteUsersToBusinessMutation.InvalidUser.FIELDS[1])!!,
            reasonForFailure = UserInviteFailureType.safeValueOf(
                readString(
                    InviteUsersToBusinessMutation.InvalidUser.FIELDS[2]
                )!!
            ),
            errorMessage = readString(InviteUsersToBusinessMutation.InvalidUser.FIELDS[3])!!
        )
    }
}

/*
 * Reads one list element through a new UserInviteFailureMapper instance created per element. The
 * result is cast to InvalidUser, which throws on a mismatch.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ReviewMapper : Function1<ResponseReader.ListItemReader, InviteUsersToBusinessMutation.InvalidUser> {
    override fun invoke(reader: ResponseReader.ListItemReader): InviteUsersToBusinessMutation.InvalidUser {
        return reader.readObject(UserInviteFailureMapper()) as InviteUsersToBusinessMutation.InvalidUser
    }
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResultObjectMapper : Function1<ResponseReader.ListItemReader, InviteUsersToBusinessMutation.InvitedUser> {
  override fun invoke(reader: ResponseReader.ListItemReader): InviteUsersToBusinessMutation.InvitedUser {
    // Reading is delegated to `InvitedUserMapper`; the cast throws if that yields any other
    // type.
    return reader.readObject(InvitedUserMapper) as InviteUsersToBusinessMutation.InvitedUser
  }
}

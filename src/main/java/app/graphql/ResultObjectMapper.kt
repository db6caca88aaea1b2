package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResultObjectMapper : Function1<ResponseReader.ObjectReader, InviteUsersToBusinessMutation.InvitedUser> {
  override fun invoke(reader: ResponseReader.ObjectReader): InviteUsersToBusinessMutation.InvitedUser {
    // Reading is delegated to `CustomTypeIdMapper2`; the cast throws if that yields any other
    // type.
    return reader.read(CustomTypeIdMapper2) as InviteUsersToBusinessMutation.InvitedUser
  }
}

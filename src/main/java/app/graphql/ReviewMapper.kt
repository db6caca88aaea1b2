package app.graphql

/**
 * Reads one element with UserInviteFailureMapper. Null stays null, and any other type fails the
 * cast.
 */
object ReviewMapper : Function1<v8.j_2.a_2, InviteUsersToBusinessMutation.InvalidUser?> {
    override fun invoke(reader: v8.j_2.a_2): InviteUsersToBusinessMutation.InvalidUser? {
        return reader.a(UserInviteFailureMapper) as InviteUsersToBusinessMutation.InvalidUser?
    }
}

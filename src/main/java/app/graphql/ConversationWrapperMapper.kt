/*
 * Builds an UpdateUserMutation.UpdateUser by reading its typename, then reading the user fragment
 * through UserFragmentReader and wrapping that fragment in Fragments.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.UserFragment

internal object ConversationWrapperMapper : Function1<ResponseReader, UpdateUserMutation.UpdateUser> {
    public override fun invoke(reader: ResponseReader): UpdateUserMutation.UpdateUser {
        val __typename = reader.readString(UpdateUserMutation.UpdateUser.FIELDS[0]) as String
        // The cast throws if the fragment reads as null.
        val userFragment = reader.readFragment(UpdateUserMutation.UpdateUser.Fragments.FIELDS[0], UserFragmentReader) as UserFragment
        val fragments = UpdateUserMutation.UpdateUser.Fragments(userFragment)
        return UpdateUserMutation.UpdateUser(__typename, fragments)
    }
}

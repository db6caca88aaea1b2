package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.UserRole
import conversation.UserFragment

/**
 * The readers of FetchUserDetailsQuery that its mapper and AddressMapper name but the tree lacks:
 * the current user (me) and the UserFragment of the `... on User` node.
 */
object FetchUserDetailsMeReader : (ResponseReader) -> FetchUserDetailsQuery.Me {
    override fun invoke(reader: ResponseReader): FetchUserDetailsQuery.Me {
        val fields = FetchUserDetailsQuery.Me.RESPONSE_FIELDS
        return FetchUserDetailsQuery.Me(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            reader.readString(fields[2])?.let { UserRole.safeValueOf(it) }
        )
    }
}

object UserFragmentReader : (ResponseReader) -> UserFragment {
    override fun invoke(reader: ResponseReader): UserFragment = UserFragment.UserFragmentMapper.map(reader)
}

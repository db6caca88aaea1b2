package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.PhoneNumberFragment

/**
 * Reads one phone-number edge of UserStatusQuery; the node's phone-number data comes from the
 * PhoneNumberFragment spread on the same object.
 */
object ResponseDataReader : Function1<ResponseReader.ListItemReader, UserStatusQuery.Edge> {
    override operator fun invoke(item: ResponseReader.ListItemReader): UserStatusQuery.Edge =
        item.readObject { reader ->
            UserStatusQuery.Edge(
                reader.readString(UserStatusQuery.Edge.FIELDS[0])!!,
                reader.readObject(UserStatusQuery.Edge.FIELDS[1]) { node ->
                    UserStatusQuery.Node(
                        node.readString(UserStatusQuery.Node.FIELDS[0])!!,
                        UserStatusQuery.Node.Fragments(
                            node.readFragment(UserStatusQuery.Node.Fragments.FIELDS[0]) { fragment ->
                                PhoneNumberFragment.PhoneNumberFragmentMapper.read(fragment)
                            }!!
                        )
                    )
                }!!
            )
        }
}

/*
 * Turns one list item into an edge whose node is read inline through nested lambdas: first the
 * node's scalars, then its avatar icon and avatar colour as sub-objects. Every field except the
 * node's fourth is forced non-null through !!, so any other missing value throws
 * NullPointerException mid-read.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one item of a user's phoneNumbers.edges: the edge and its phone-number node with the
 * node's avatar icon and colours.
 */
object UserFragmentEdgeReader : (ResponseReader.ListItemReader) -> UserFragment.Edge {
    /**
     * item.readObject opens the edge object. The node, icon and colour readers each run one level
     * deeper inside it.
     */
    override fun invoke(item: ResponseReader.ListItemReader): UserFragment.Edge = item.readObject { reader ->
        UserFragment.Edge(
            reader.readString(UserFragment.Edge.FIELDS[0])!!,
            reader.readObject(UserFragment.Edge.FIELDS[1]) { node ->
                val fields = UserFragment.Node.FIELDS
                // Arguments are passed by position. fields[1] and fields[2] are custom types read
                // as String, and their casts to CustomTypeField throw ClassCastException if FIELDS
                // changes their kind.
                UserFragment.Node(
                    node.readString(fields[0])!!,
                    node.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
                    node.readCustomType<String>(fields[2] as ResponseField.CustomTypeField)!!,
                    node.readString(fields[3]),
                    node.readString(fields[4])!!,
                    node.readObject(fields[5]) { icon ->
                        UserFragment.AvatarIcon(
                            icon.readString(UserFragment.AvatarIcon.FIELDS[0])!!,
                            icon.readString(UserFragment.AvatarIcon.FIELDS[1])!!
                        )
                    }!!,
                    node.readObject(fields[6]) { colour ->
                        UserFragment.AvatarColour(
                            colour.readString(UserFragment.AvatarColour.FIELDS[0])!!,
                            colour.readString(UserFragment.AvatarColour.FIELDS[1])!!,
                            colour.readString(UserFragment.AvatarColour.FIELDS[2])!!
                        )
                    }!!
                )
            }!!
        )
    }
}

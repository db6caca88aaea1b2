/*
 * Builds a ListNodesQuery Node by reading its type name, then reading the ListSummary fragment
 * through FragmentMapper and wrapping it in Node.Fragments.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.ListSummary
import app.graphql.ListNodesQuery.Node

object ModelWrapperReader : Function1<ResponseReader, Node> {

        override fun invoke(reader: ResponseReader): Node {
            val __typename = reader.readString(Node.FIELDS[0])!!
            val listSummary: ListSummary = reader.readFragment(Node.Fragments.FIELDS[0], FragmentMapper)!!
            val fragments = Node.Fragments(listSummary)

            return Node(__typename = __typename, fragments = fragments)
        }

     }

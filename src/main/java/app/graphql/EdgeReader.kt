/*
 * Builds an Edge from a response by reading its type name and then its node through
 * EdgeNodeReader, throwing if either is missing.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeReader : Function1<ResponseReader, Edge> {

        override fun invoke(reader: ResponseReader): Edge {
            val __typename = reader.readString(Edge.FIELDS[0])!!
            val node = reader.readObject(Edge.FIELDS[1], EdgeNodeReader)!!

            return Edge(__typename = __typename, node = node)
        }

     }

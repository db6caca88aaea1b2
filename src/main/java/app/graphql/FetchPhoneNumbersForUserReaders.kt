/*
 * Parses the phone-number parts of FetchPhoneNumbersForUserQuery.
 * PhoneNumbersForUserPhoneNumbersMapper walks a connection from edges to nodes through its private
 * readEdge and readNode helpers. PhoneNumbersForUserAsUserMapper reads the user's own connection
 * inline and hands each edge's node to TypedPairMapper. Both keep a null list as null but throw
 * NullPointerException on a null element, a null edge node or a null required string.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The readers of FetchPhoneNumbersForUserQuery that its mapper and PhoneNumbersForUserNodeFragmentMapper name but the tree
 * lacks: the business's phone numbers (PhoneNumbersForUserPhoneNumbersMapper) and the `... on User` fragment (PhoneNumbersForUserAsUserMapper).
 * Each reads its class's RESPONSE_FIELDS in order.
 */
object PhoneNumbersForUserPhoneNumbersMapper : (ResponseReader) -> FetchPhoneNumbersForUserQuery.PhoneNumbers {
    override fun invoke(reader: ResponseReader): FetchPhoneNumbersForUserQuery.PhoneNumbers {
        val fields = FetchPhoneNumbersForUserQuery.PhoneNumbers.RESPONSE_FIELDS
        return FetchPhoneNumbersForUserQuery.PhoneNumbers(
            reader.readString(fields[0])!!,
            reader.readList(fields[1]) { item -> item.readObject { edge -> readEdge(edge) } }?.map { it!! }
        )
    }

    /**
     * Each edge has a typename and a required node; a null node throws.
     */
    private fun readEdge(reader: ResponseReader): FetchPhoneNumbersForUserQuery.Edge {
        val fields = FetchPhoneNumbersForUserQuery.Edge.RESPONSE_FIELDS
        return FetchPhoneNumbersForUserQuery.Edge(reader.readString(fields[0])!!, reader.readObject(fields[1]) { node -> readNode(node) }!!)
    }

    private fun readNode(reader: ResponseReader): FetchPhoneNumbersForUserQuery.Node {
        val fields = FetchPhoneNumbersForUserQuery.Node.RESPONSE_FIELDS
        // name is the only nullable field here. The icon goes to TypenameAndValueMapper, and the
        // three colour strings are read inline.
        return FetchPhoneNumbersForUserQuery.Node(
            __typename = reader.readString(fields[0])!!,
            id = reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            name = reader.readString(fields[2]),
            identityDisplay = reader.readString(fields[3])!!,
            avatarIcon = reader.readObject(fields[4], TypenameAndValueMapper)!!,
            avatarColour = reader.readObject(fields[5]) { colour ->
                val colourFields = FetchPhoneNumbersForUserQuery.AvatarColour.RESPONSE_FIELDS
                FetchPhoneNumbersForUserQuery.AvatarColour(
                    colour.readString(colourFields[0])!!,
                    colour.readString(colourFields[1])!!,
                    colour.readString(colourFields[2])!!
                )
            }!!
        )
    }
}

object PhoneNumbersForUserAsUserMapper : (ResponseReader) -> FetchPhoneNumbersForUserQuery.AsUser {
    override fun invoke(reader: ResponseReader): FetchPhoneNumbersForUserQuery.AsUser {
        val fields = FetchPhoneNumbersForUserQuery.AsUser.RESPONSE_FIELDS
        // phoneNumbers, at index 2, is read before the typename and id at indexes 0 and 1, and it
        // must be non-null.
        val phoneNumbers = reader.readObject(fields[2]) { numbers ->
            val numbersFields = FetchPhoneNumbersForUserQuery.IdPhoneNumbers.RESPONSE_FIELDS
            FetchPhoneNumbersForUserQuery.IdPhoneNumbers(
                numbers.readString(numbersFields[0])!!,
                numbers.readList(numbersFields[1]) { item ->
                    item.readObject { edge ->
                        val edgeFields = FetchPhoneNumbersForUserQuery.NodeIdEdge.RESPONSE_FIELDS
                        // The edges of this inline connection are NodeIdEdge objects, separate
                        // from the Edge that readEdge builds.
                        FetchPhoneNumbersForUserQuery.NodeIdEdge(edge.readString(edgeFields[0])!!, edge.readObject(edgeFields[1], TypedPairMapper)!!)
                    }
                }?.map { it!! }
            )
        }!!
        // The id is an ID scalar, so it is cast to CustomTypeField and read as a String.
        return FetchPhoneNumbersForUserQuery.AsUser(
            reader.readString(fields[0])!!,
            reader.readCustomType<String>(fields[1] as ResponseField.CustomTypeField)!!,
            phoneNumbers
        )
    }
}

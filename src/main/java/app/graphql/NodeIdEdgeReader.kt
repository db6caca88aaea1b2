package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one edge of FetchPhoneNumbersForUserQuery's user phone numbers (UnionMapper hands each list
 * item here); the node is read by TypedPairMapper.
 */
object NodeIdEdgeReader : (ResponseReader) -> FetchPhoneNumbersForUserQuery.NodeIdEdge {
    override fun invoke(reader: ResponseReader): FetchPhoneNumbersForUserQuery.NodeIdEdge {
        val fields = FetchPhoneNumbersForUserQuery.NodeIdEdge.RESPONSE_FIELDS
        return FetchPhoneNumbersForUserQuery.NodeIdEdge(reader.readString(fields[0])!!, reader.readObject(fields[1], TypedPairMapper)!!)
    }
}

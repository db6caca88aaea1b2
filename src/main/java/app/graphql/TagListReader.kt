package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object TagListReader : Function1<ResponseReader, Any> {
    override operator fun invoke(reader: ResponseReader): Any {
        val __typename: String = reader.readString(PhoneNumbersQuery.PhoneNumbers.fields[0])!!
        val edges: List<PhoneNumbersQuery.Edge>? =
            reader.readList(PhoneNumbersQuery.PhoneNumbers.fields[1], PhoneNumberEdgeReader)?.map { it!! as PhoneNumbersQuery.Edge }
        // The constructor takes edges before __typename, the reverse of the order they are read
        // in.
        return PhoneNumbersQuery.PhoneNumbers( edges, __typename,)
    }

}

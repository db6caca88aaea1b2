package app.graphql

object TagListReader : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        val __typename: String = reader.c(PhoneNumbersQuery.PhoneNumbers.fields[0])!!
        val edges: List<PhoneNumbersQuery.Edge>? =
            reader.d(PhoneNumbersQuery.PhoneNumbers.fields[1], PhoneNumberEdgeReader)?.map { it!! as PhoneNumbersQuery.Edge }
        // The constructor takes edges before __typename, the reverse of the order they are read
        // in.
        return PhoneNumbersQuery.PhoneNumbers( edges, __typename,)
    }

}

package app.graphql

import v8.j_2

object NestedObjectMapper4 : Function1<j_2.a_2, FetchPhoneNumbersQuery.UserEdge> {
    override fun invoke(reader: j_2.a_2): FetchPhoneNumbersQuery.UserEdge {
        // The cast throws if the value is null or not a FetchPhoneNumbersQuery.UserEdge.
        return reader.a(UserEntryMapper) as FetchPhoneNumbersQuery.UserEdge
    }
}

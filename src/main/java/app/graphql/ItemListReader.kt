package app.graphql

object ItemListReader : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        val __typename: String = reader.c(FetchUsersForPhoneNumberQuery.Users.fields[0])!!
        val edges: List<FetchUsersForPhoneNumberQuery.Edge>? =
            reader.d(FetchUsersForPhoneNumberQuery.Users.fields[1], UsersEdgeReader)?.map { it!! as FetchUsersForPhoneNumberQuery.Edge }
        // The constructor takes edges before __typename, the reverse of the order they are read
        // in.
        return FetchUsersForPhoneNumberQuery.Users(edges, __typename)
    }

}

package app.graphql

object ContactFieldsReader : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        // Reads indices 0 to 2 of UserIdQuery.Me.fields in order. All three values are required,
        // so a null at any of them throws.
        val __typename: String = reader.c(UserIdQuery.Me.fields[0])!!
        val id: String = reader.e<String>(UserIdQuery.Me.fields[1] as t8.q_2.d_2)!!
        val nodeId: String = reader.e<String>(UserIdQuery.Me.fields[2] as t8.q_2.d_2)!!
        return UserIdQuery.Me(__typename, id, nodeId)
    }

}

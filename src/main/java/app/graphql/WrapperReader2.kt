package app.graphql

object WrapperReader2 : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        val __typename: String = reader.c(CustomerNodesQuery.Edge.fields[0])!!
        // node is required, so a null node throws instead of producing an Edge.
        val node: CustomerNodesQuery.Node =
            reader.f(CustomerNodesQuery.Edge.fields[1], CustomerNodeReader)!! as CustomerNodesQuery.Node
        return CustomerNodesQuery.Edge(__typename, node)
    }

}

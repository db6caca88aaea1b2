package app.graphql

object ListsMapper : Function1<v8.j_2, UpdateCustomerMutation.InvalidContact> {
    override fun invoke(reader: v8.j_2): UpdateCustomerMutation.InvalidContact{
        val fields: Array<t8.q_2> = UpdateCustomerMutation.InvalidContact.FIELDS
        val __typename: String = reader.c(fields[0])!!
        // The fragment is read with reader.g using the fragment class's own first field, not this
        // class's FIELDS. Only the type name comes from fields[0]. Both reads throw through !!
        // when the value is absent.
        val fragments: UpdateCustomerMutation.InvalidContact.InvalidContactFragments =
            UpdateCustomerMutation.InvalidContact.InvalidContactFragments(
                reader.g(
                    UpdateCustomerMutation.InvalidContact.InvalidContactFragments.FIELDS[0],
                    ReadDelegateReader
                )!!
            )
        return UpdateCustomerMutation.InvalidContact(__typename, fragments)
    }
}

package app.graphql

class ListExcludedCustomersResponseMapper : v8.i_2<ListExcludedCustomersQuery.Data> {
  public override fun a(reader: k9.a_2): ListExcludedCustomersQuery.Data {
    // !! throws if customers reads as null. The field is declared non-null.
    val customer = reader.f<ListExcludedCustomersQuery.Customers>(
        ListExcludedCustomersQuery.Data.RESPONSE_FIELDS[0], MembersListMapper)!!

    return ListExcludedCustomersQuery.Data(customers = customer)
  }
}

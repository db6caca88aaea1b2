package app.graphql

object ConnectionReader : Function1<v8.j_2, Any> {
    override operator fun invoke(reader: v8.j_2): Any {
        val __typename: String = reader.c(CreateCustomersMutation.CreateCustomers.fields[0])!!
        val importedCustomerCount: Int = IntReader.readInt(reader, CreateCustomersMutation.CreateCustomers.fields[1])
        // importedCustomers may be null, but invalidCustomers must be present or the !! throws.
        // Entries in both lists may be null.
        val importedCustomers: List<CreateCustomersMutation.ImportedCustomer?>? =
            reader.d(CreateCustomersMutation.CreateCustomers.fields[2], ImportedCustomerReader)
        val invalidCustomers: List<CreateCustomersMutation.InvalidCustomer?> =
            reader.d(CreateCustomersMutation.CreateCustomers.fields[3], InvalidCustomerReader)!!
        return CreateCustomersMutation.CreateCustomers(__typename, importedCustomerCount, importedCustomers, invalidCustomers)
    }

}

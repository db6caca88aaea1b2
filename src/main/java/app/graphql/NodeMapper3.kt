package app.graphql

/**
 * Reads RESPONSE_FIELDS by position: 0 is the type name, 1 the phone number. Both are required,
 * and !! throws if either is missing.
 */
object NodeMapper3 : Function1<v8.j_2, ProvisionNewNumberMutation.ProvisionNewNumberResult> {
    override fun invoke(reader: v8.j_2): ProvisionNewNumberMutation.ProvisionNewNumberResult{
        val fields: Array<t8.q_2> =
            ProvisionNewNumberMutation.ProvisionNewNumberResult.RESPONSE_FIELDS
        val __typename: String = reader.c(fields[0])!!
        val phoneNumber: ProvisionNewNumberMutation.ProvisionNewNumberPhoneNumber =
            reader.f(fields[1], PairFieldMapper)!!
        return ProvisionNewNumberMutation.ProvisionNewNumberResult(__typename, phoneNumber)
    }
}

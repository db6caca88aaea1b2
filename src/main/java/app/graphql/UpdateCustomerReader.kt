/*
 * Decodes an UpdateCustomer mutation payload into its typename, a required customer and an
 * optional invalidContacts list.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads UpdateCustomerMutation.UpdateCustomer in its fields' order: __typename, the customer with
 * its CustomerFragment, and the optional invalidContacts list (entries through PayloadReader).
 */
object UpdateCustomerReader : (ResponseReader) -> UpdateCustomerMutation.UpdateCustomer {
    override fun invoke(reader: ResponseReader): UpdateCustomerMutation.UpdateCustomer {
        val fields = UpdateCustomerMutation.UpdateCustomer.fields
        // The customer at fields[1] is read before __typename at fields[0]. Both its object and
        // its fragment are required and throw at !! when null.
        val customer = reader.readObject(fields[1]) { customerReader ->
            UpdateCustomerMutation.Customer(
                customerReader.readString(UpdateCustomerMutation.Customer.fields[0])!!,
                UpdateCustomerMutation.Customer.Fragments(
                    customerReader.readFragment(UpdateCustomerMutation.Customer.Fragments.fields[0], CallActivityFragmentReader)!!
                )
            )
        }!!
        // invalidContacts has no !!, so a null list is passed through as null.
        return UpdateCustomerMutation.UpdateCustomer(reader.readString(fields[0])!!, customer, reader.readList(fields[2], PayloadReader))
    }
}

/*
 * Orders invalid customers by their failure reason; a null customer or null reason sorts before
 * any non-null one.
 */
package app.evvato.internal

import app.graphql.CreateCustomersMutation

internal class FailureTypeComparator : Comparator<CreateCustomersMutation.InvalidCustomer?> {
    override fun compare(o1: CreateCustomersMutation.InvalidCustomer?, o2: CreateCustomersMutation.InvalidCustomer?): Int {
        return compareValues(o1?.reasonForFailure, o2?.reasonForFailure)
    }
}

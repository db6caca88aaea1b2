package app.evvato.internal

import app.graphql.CreateCustomersMutation
import com.google.android.gms.internal.measurement.w8_2

internal class FailureTypeComparator : Comparator<CreateCustomersMutation.InvalidCustomer?> {
    override fun compare(o1: CreateCustomersMutation.InvalidCustomer?, o2: CreateCustomersMutation.InvalidCustomer?): Int {
        // A null entry contributes a null reasonForFailure to the comparison.
        return w8_2.f(o1?.reasonForFailure, o2?.reasonForFailure)
    }
}

/*
 * Builds a ProvisionNewNumberMutation.Result by reading RESPONSE_FIELDS in order: first the
 * required __typename, then the phoneNumber object parsed by PairFieldMapper. If either is null,
 * the !! throws NullPointerException.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object ProvisionNewNumberResultMapper : Function1<ResponseReader, ProvisionNewNumberMutation.Result> {
    override fun invoke(reader: ResponseReader): ProvisionNewNumberMutation.Result{
        val fields: Array<ResponseField> =
            ProvisionNewNumberMutation.Result.RESPONSE_FIELDS
        val __typename: String = reader.readString(fields[0])!!
        val phoneNumber: ProvisionNewNumberMutation.PhoneNumber =
            reader.readObject(fields[1], PairFieldMapper)!!
        return ProvisionNewNumberMutation.Result(__typename, phoneNumber)
    }
}

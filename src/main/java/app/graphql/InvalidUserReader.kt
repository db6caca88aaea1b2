/*
 * Builds an UnblockCustomerMutation.UnblockCustomerResult from the type name and the custom-scalar
 * id in RESPONSE_FIELDS[0] and [1]; a null in either makes !! throw.
 */
package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object InvalidUserReader :
    Function1<ResponseReader, UnblockCustomerMutation.UnblockCustomerResult> {
    override fun invoke(reader: ResponseReader): UnblockCustomerMutation.UnblockCustomerResult {
        return UnblockCustomerMutation.UnblockCustomerResult(
            typename = reader.readString(UnblockCustomerMutation.UnblockCustomerResult.RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(UnblockCustomerMutation.UnblockCustomerResult.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
    }
}

package app.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object InvalidUserReader :
    Function1<ResponseReader, UnblockCustomerMutation.UnblockCustomerResult> {
    override fun invoke(reader: ResponseReader): UnblockCustomerMutation.UnblockCustomerResult {
        return UnblockCustomerMutation.UnblockCustomerResult(
            __typename = reader.readString(UnblockCustomerMutation.UnblockCustomerResult.RESPONSE_FIELDS[0])!!,
            success = reader.readCustomType(UnblockCustomerMutation.UnblockCustomerResult.RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        )
    }
}

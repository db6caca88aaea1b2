package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads ProvisionSecondNumberMutation.Result for PurchaseNumberResultMapper: __typename and the purchased
 * number's phoneNumberE164, both required.
 */
object ConversationContactMapper : (ResponseReader) -> ProvisionSecondNumberMutation.Result {
    override fun invoke(reader: ResponseReader): ProvisionSecondNumberMutation.Result =
        ProvisionSecondNumberMutation.Result(
            reader.readString(ProvisionSecondNumberMutation.Result.FIELDS[0])!!,
            reader.readString(ProvisionSecondNumberMutation.Result.FIELDS[1])!!
        )
}

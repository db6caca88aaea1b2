/*
 * Builds a ProvisionSecondNumberMutation.PurchaseNumber from FIELDS index 0 (__typename) and index
 * 1 (result). The lambda hands the nested reader for result to ConversationContactMapper, and !!
 * throws if either value is null.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal object PurchaseNumberResultMapper :
    Function1<ResponseReader, ProvisionSecondNumberMutation.PurchaseNumber> {
    override fun invoke(reader: ResponseReader): ProvisionSecondNumberMutation.PurchaseNumber {
        val c = ProvisionSecondNumberMutation.PurchaseNumber.FIELDS
        return ProvisionSecondNumberMutation.PurchaseNumber(
            __typename = reader.readString(c[0])!!,
            result = reader.readObject(c[1]) { nested ->
                ConversationContactMapper.invoke(nested)
            }!!,
        )
    }
}

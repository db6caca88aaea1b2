/*
 * Reads the purchase-number result of the provisioning mutation: a required type name, then the
 * nested purchased-number object parsed by ProvisionNewNumberResultMapper, with a null in either
 * field throwing at !!.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CallerIdentityReader : Function1<ResponseReader, ProvisionNewNumberMutation.PurchaseNumber> {
  override operator fun invoke(reader: ResponseReader): ProvisionNewNumberMutation.PurchaseNumber {
    val fields = ProvisionNewNumberMutation.PurchaseNumber.RESPONSE_FIELDS
    val typename = reader.readString(fields[0])!!
    val purchasedNumber = reader.readObject(fields[1], ProvisionNewNumberResultMapper)!!
    return ProvisionNewNumberMutation.PurchaseNumber(typename, purchasedNumber)
  }
}

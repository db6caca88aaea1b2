package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CallerIdentityReader : Function1<ResponseReader, ProvisionNewNumberMutation.ProvisionNewNumberPurchaseNumber> {
  override operator fun invoke(reader: ResponseReader): ProvisionNewNumberMutation.ProvisionNewNumberPurchaseNumber {
    val fields = ProvisionNewNumberMutation.ProvisionNewNumberPurchaseNumber.FIELDS
    // Both fields are required, and !! throws if either is null, which fails the whole parse.
    val typename = reader.readString(fields[0])!!
    val purchasedNumber = reader.readObject(fields[1], PurchasedNumberReader)!!
    return ProvisionNewNumberMutation.ProvisionNewNumberPurchaseNumber(typename, purchasedNumber)
  }
}

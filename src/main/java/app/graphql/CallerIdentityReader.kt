package app.graphql

object CallerIdentityReader : Function1<v8.j_2, ProvisionNewNumberMutation.ProvisionNewNumberPurchaseNumber> {
  override operator fun invoke(reader: v8.j_2): ProvisionNewNumberMutation.ProvisionNewNumberPurchaseNumber {
    val fields = ProvisionNewNumberMutation.ProvisionNewNumberPurchaseNumber.FIELDS
    // Both fields are required, and !! throws if either is null, which fails the whole parse.
    val typename = reader.c(fields[0])!!
    val purchasedNumber = reader.f(fields[1], PurchasedNumberReader)!!
    return ProvisionNewNumberMutation.ProvisionNewNumberPurchaseNumber(typename, purchasedNumber)
  }
}

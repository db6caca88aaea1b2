/*
 * Reads the business of the subscription status query: the typename plus the subscription
 * entitlements object, which ContactReader2 decodes. Any null field throws before construction.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object SingleFieldMapper : Function1<ResponseReader, CheckSubscriptionStatusQuery.Business> {
  override fun invoke(reader: ResponseReader): CheckSubscriptionStatusQuery.Business {
    val field = CheckSubscriptionStatusQuery.Business.FIELDS

    val typename = reader.readString(field[0])!!

    val subscriptionEntitlements = reader.readObject<CheckSubscriptionStatusQuery.SubscriptionEntitlements>(field[1], ContactReader2)!!

    return CheckSubscriptionStatusQuery.Business(
      typename,
      subscriptionEntitlements
    )
  }
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import graphql.SubscriptionQuery.SubscriptionInformation
import graphql.SubscriptionQuery.SubscriptionInformation.Companion.FIELDS

object SubscriptionMapper : (ResponseReader) -> SubscriptionInformation {
  override fun invoke(reader: ResponseReader): SubscriptionInformation {
    // The first two arguments are positional and the rest named. Only FIELDS[0], [4], [6] and [9]
    // are required, and the others may be null.
    return SubscriptionInformation(
        reader.readString(FIELDS[0])!!,
        reader.readString(FIELDS[1]),
        paidOn = reader.readString(FIELDS[2]),
        nextBillingDate = reader.readString(FIELDS[3]),
        billingHistory = reader.readList(FIELDS[4], InvoiceMapper)!!.map { it!! },
        currentPlan = reader.readObject(FIELDS[5], AvatarIconMapper),
        status = SubscriptionEntitlementStatus.safeValueOf(reader.readString(FIELDS[6])!!),
        expiry = reader.readString(FIELDS[7]),
        autoRenewing = reader.readBoolean(FIELDS[8]),
        chargeableAccessToken = reader.readString(FIELDS[9])!!,
        plan = reader.readString(FIELDS[10]))
  }
}

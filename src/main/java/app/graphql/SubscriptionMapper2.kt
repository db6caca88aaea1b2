/*
 * Reads BillingInformationQuery.BillingInformation from eleven FIELDS entries. The first two are
 * passed by position and the rest by named argument; the billing history items go through
 * RootReader, and the current plan goes through AvatarIconMapper.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import app.graphql.BillingInformationQuery.BillingInformation as SubscriptionInformation
import app.graphql.BillingInformationQuery.BillingInformation.Companion.RESPONSE_FIELDS as FIELDS

object SubscriptionMapper2 : (ResponseReader) -> SubscriptionInformation {
  override fun invoke(reader: ResponseReader): SubscriptionInformation {
    // Required fields are the type name (0), the billing history list and each of its items (4),
    // the status string (6) and the country code (9); a null in any of them throws
    // NullPointerException. The other fields, including the Boolean cancelAtPeriodEnd, stay null
    // when absent. The status string is converted with SubscriptionEntitlementStatus.safeValueOf.
    return SubscriptionInformation(
        reader.readString(FIELDS[0])!!,
        reader.readString(FIELDS[1]),
        cardExpiryDate = reader.readString(FIELDS[2]),
        nextBillingDate = reader.readString(FIELDS[3]),
        billingHistory = reader.readList(FIELDS[4], RootReader)!!.map { it!! },
        currentPlan = reader.readObject(FIELDS[5], AvatarIconMapper),
        subscriptionStatus = SubscriptionEntitlementStatus.safeValueOf(reader.readString(FIELDS[6])!!),
        subscriptionExpirationDate = reader.readString(FIELDS[7]),
        cancelAtPeriodEnd = reader.readBoolean(FIELDS[8]),
        countryCode = reader.readString(FIELDS[9])!!,
        subscriptionCurrency = reader.readString(FIELDS[10]))
  }
}

/*
 * Reads the business of the suspended-status query in field order. It takes the typename, the
 * required entitlements object through SuspendedStatusEntitlementsReader, an optional subscription
 * type and a required account status.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.AccountStatus
import com.raltafen.chalkboard.type.SubscriptionType

object SubscriptionAccountMapper : Function1<ResponseReader, UserSubscriptionSuspendedStatusQuery.Business> {
  override fun invoke(reader: ResponseReader): UserSubscriptionSuspendedStatusQuery.Business {
    val field = UserSubscriptionSuspendedStatusQuery.Business.FIELDS

    val typename = reader.readString(field[0])!!

    val subscriptionEntitlements = reader.readObject<UserSubscriptionSuspendedStatusQuery.SubscriptionEntitlements>(field[1], SuspendedStatusEntitlementsReader)!!
    // Only a present string is converted, so a null type stays null and never reaches safeValueOf.
    val subscriptionType = reader.readString(field[2])?.let { SubscriptionType.safeValueOf(it) }

    // The status is required, so a null string throws before fromRawValue is called.
    val status = AccountStatus.fromRawValue(reader.readString(field[3])!!)

    return UserSubscriptionSuspendedStatusQuery.Business(
      typename,
      subscriptionEntitlements,
      subscriptionType,
      status
    )
  }
}

/*
 * Builds the RenewSubscription result from two required strings and converts the second with
 * SubscriptionEntitlementStatus.safeValueOf; a null second field throws NullPointerException
 * before any conversion.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

object SubscriptionEntitlementMapper2 : Function1<ResponseReader, RenewSubscriptionMutation.RenewSubscription> {
	override fun invoke(reader : ResponseReader) : RenewSubscriptionMutation.RenewSubscription {
		val modifiedColumn = RenewSubscriptionMutation.RenewSubscription.Companion.FIELDS
		return RenewSubscriptionMutation.RenewSubscription(
			reader.readString(modifiedColumn[0])!!,
			SubscriptionEntitlementStatus.safeValueOf(reader.readString(modifiedColumn[1])!!)
		)
	}
}

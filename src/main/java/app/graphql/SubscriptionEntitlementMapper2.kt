package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

object SubscriptionEntitlementMapper2 : Function1<ResponseReader, RenewSubscriptionMutation.RenewSubscriptionPayload> {
	/**
	 * Both fields are required. A null status throws before fromRawValue turns the raw string into
	 * the enum.
	 */
	override fun invoke(reader : ResponseReader) : RenewSubscriptionMutation.RenewSubscriptionPayload {
		val modifiedColumn = RenewSubscriptionMutation.RenewSubscriptionPayload.Companion.FIELDS
		return RenewSubscriptionMutation.RenewSubscriptionPayload(
			reader.readString(modifiedColumn[0])!!,
			SubscriptionEntitlementStatus.safeValueOf(reader.readString(modifiedColumn[1])!!)
		)
	}
}

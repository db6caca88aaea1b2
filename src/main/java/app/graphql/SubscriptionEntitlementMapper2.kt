package app.graphql

import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import v8.ResponseReader

object SubscriptionEntitlementMapper2 : Function1<ResponseReader, RenewSubscriptionMutation.RenewSubscriptionPayload> {
	/**
	 * Both fields are required. A null status throws before fromRawValue turns the raw string into
	 * the enum.
	 */
	override fun invoke(reader : ResponseReader) : RenewSubscriptionMutation.RenewSubscriptionPayload {
		val modifiedColumn = RenewSubscriptionMutation.RenewSubscriptionPayload.Companion.FIELDS
		return RenewSubscriptionMutation.RenewSubscriptionPayload(
			reader.readString(modifiedColumn[0])!!,
			SubscriptionEntitlementStatus.fromRawValue(reader.readString(modifiedColumn[1])!!)
		)
	}
}

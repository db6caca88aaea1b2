package app.graphql

import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

object SubscriptionEntitlementStatusMapper : (v8.j_2) -> Standard {

	override fun invoke(reader: v8.j_2): Standard {
		val typename = reader.c(Standard.FIELDS[0])!!
		// The status string is required. A null value throws before fromRawValue converts it.
		val rawValue = reader.c(Standard.FIELDS[1])!!
		val status = SubscriptionEntitlementStatus.fromRawValue(rawValue)
		return Standard(typename, status)
	}
}

/*
 * Reads a CheckSubscriptionStatusQuery Standard entry: the typename, then a required status string
 * that SubscriptionEntitlementStatus.safeValueOf converts.
 */
package app.graphql

import app.graphql.CheckSubscriptionStatusQuery.Standard
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus

object SubscriptionEntitlementStatusMapper : (ResponseReader) -> Standard {

	override fun invoke(reader: ResponseReader): Standard {
		val typename = reader.readString(Standard.FIELDS[0])!!
		val rawValue = reader.readString(Standard.FIELDS[1])!!
		val status = SubscriptionEntitlementStatus.safeValueOf(rawValue)
		return Standard(typename, status)
	}
}

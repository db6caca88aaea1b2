/*
 * Builds the profile's SubscriptionEntitlements from a required string and a nested object read by
 * SubscriptionStatusReader, which must yield a ProfileQuery.Standard or the cast throws.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PageInfoMapper2 : Function1<ResponseReader, ProfileQuery.SubscriptionEntitlements> {
	override fun invoke(reader : ResponseReader) : ProfileQuery.SubscriptionEntitlements {
		val customIdColumn = ProfileQuery.SubscriptionEntitlements.Companion.FIELDS
		return ProfileQuery.SubscriptionEntitlements(
			reader.readString(customIdColumn[0])!!,
			reader.readObject(customIdColumn[1], SubscriptionStatusReader) as ProfileQuery.Standard
		)
	}
}

/*
 * Builds a BusinessFragment.Standard for SubscriptionEntitlementsReader, reading __typename and
 * status by index from the Standard FIELDS array.
 */
package conversation

import com.raltafen.chalkboard.type.SubscriptionEntitlementStatus
import com.apollographql.apollo.api.internal.ResponseReader
import conversation.BusinessFragment.Standard.Companion.FIELDS

object StandardReader : (ResponseReader) -> BusinessFragment.Standard {
  override fun invoke(reader: ResponseReader): BusinessFragment.Standard {
    val __typename = reader.readString(FIELDS[0])!!
	val status = reader.readString(FIELDS[1])!!
	// The raw status string becomes the enum through safeValueOf, not fromRawValue as the other
	// readers use.
	val status2 = SubscriptionEntitlementStatus.safeValueOf(status)
	return BusinessFragment.Standard(
      __typename = __typename,
      status = status2
     )
  }
}

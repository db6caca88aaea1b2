/*
 * Builds BusinessFragment.SubscriptionEntitlements and reads its nested standard object through
 * StandardReader.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.BusinessFragment.SubscriptionEntitlements.Companion.FIELDS

object SubscriptionEntitlementsReader : (ResponseReader) -> BusinessFragment.SubscriptionEntitlements {
  override fun invoke(reader: ResponseReader): BusinessFragment.SubscriptionEntitlements {
    val __typename = reader.readString(FIELDS[0])!!
	// standard is declared non-nullable, so a missing object throws NullPointerException here.
	val standard = reader.readObject<BusinessFragment.Standard>(FIELDS[1], StandardReader)!!
	return BusinessFragment.SubscriptionEntitlements(
      __typename = __typename,
      standard = standard
     )
  }
}

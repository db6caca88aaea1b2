/*
 * Builds a BusinessFragment.PrimaryPhoneNumber from the two entries of its FIELDS array. Both are
 * non-nullable, so a missing __typename or identity throws NullPointerException.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.BusinessFragment.PrimaryPhoneNumber.Companion.FIELDS

object PrimaryPhoneNumberReader : (ResponseReader) -> BusinessFragment.PrimaryPhoneNumber {
  override fun invoke(reader: ResponseReader): BusinessFragment.PrimaryPhoneNumber {
    val __typename = reader.readString(FIELDS[0])!!
	val identity = reader.readString(FIELDS[1])!!
	return BusinessFragment.PrimaryPhoneNumber(
      __typename = __typename,
      identity = identity
     )
  }
}

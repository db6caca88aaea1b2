/*
 * Builds CallActivityFragment.CustomerContact from a response reader. Both __typename and label
 * are read by FIELDS index and must be non-null, or the !! throws.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CallActivityFragment.CustomerContact

object CustomerContactMapper : (ResponseReader) -> CustomerContact {
  override fun invoke(reader: ResponseReader):
      CustomerContact = reader.run {
    val __typename = readString(CallActivityFragment.CustomerContact.FIELDS[0])!!
    val label = readString(CallActivityFragment.CustomerContact.FIELDS[1])!!
    CustomerContact(
      __typename = __typename,
      label = label,
    )
  }
}

/*
 * Builds a CallActivityFragment.Business from a response reader by reading its one required
 * __typename field, and throws if that field is null.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CallActivityFragment.Business

object BusinessMapper : (ResponseReader) -> Business {
  override fun invoke(reader: ResponseReader):
      Business = reader.run {
    val __typename = readString(CallActivityFragment.Business.FIELDS[0])!!
    Business(
      __typename = __typename,
    )
  }
}

/*
 * Turns one contacts list element into a Contact by passing the item's object to ContactReader.
 */
package conversation

import com.apollographql.apollo.api.internal.ResponseReader
import conversation.CustomerFromVcfFragment.Contact

object ContactItemReader : (ResponseReader.ListItemReader) -> Contact {
  override fun invoke(reader: ResponseReader.ListItemReader): Contact {
    return reader.readObject(ContactReader)
  }
}

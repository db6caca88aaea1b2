package conversation

import conversation.CustomerFromVcfFragment.Contact
import v8.j_2

/**
 * Same adapter shape as ContactEdgeReader, but passes ContactReader to reader.a.
 */
object ContactItemReader : (j_2.a_2) -> Contact {
  override fun invoke(reader: j_2.a_2): Contact {
    return reader.a(ContactReader)
  }
}

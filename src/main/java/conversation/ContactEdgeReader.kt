package conversation

import v8.j_2

/**
 * Adapts the j_2.a_2 form by handing ContactEdgeNodeReader to reader.a.
 */
object ContactEdgeReader : (j_2.a_2) -> Edge {
  override fun invoke(reader: j_2.a_2): Edge {
    return reader.a(ContactEdgeNodeReader)
  }
}

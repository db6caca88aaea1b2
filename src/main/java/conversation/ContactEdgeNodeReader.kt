package conversation

import v8.j_2

object ContactEdgeNodeReader : (j_2) -> Edge {
  override fun invoke(reader: j_2): Edge {
    val fields = Edge.RESPONSE_FIELDS
    val typeName = reader.c(fields[0])!!
    // Both values use !!, so a missing node throws instead of producing an Edge.
    val node = reader.f<Node>(fields[1], NodeReader)!!
    return Edge(typeName, node)
  }
}

package app.graphql

object ResponseMapper : (v8.j_2) -> Node {

	override fun invoke(reader: v8.j_2): Node {
		// Fields are read in FIELDS order. A null in any of the three throws.
		val typename = reader.c(Node.FIELDS[0])!!
		val content = reader.f(Node.FIELDS[1], NodeContentMapper)!! as NodeContent
		val text = reader.c(Node.FIELDS[2])!!
		return Node(typename, content, text)
	}
}

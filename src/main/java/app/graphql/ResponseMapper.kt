package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResponseMapper : (ResponseReader) -> Node {

	override fun invoke(reader: ResponseReader): Node {
		// Fields are read in FIELDS order. A null in any of the three throws.
		val typename = reader.readString(Node.FIELDS[0])!!
		val content = reader.readObject(Node.FIELDS[1], NodeContentMapper)!! as NodeContent
		val text = reader.readString(Node.FIELDS[2])!!
		return Node(typename, content, text)
	}
}

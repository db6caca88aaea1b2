/*
 * Reads a SessionsQuery edge in field order: the typename, then a required node read by
 * DeviceReader and cast to SessionsQuery.Node, then a required string.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object ResponseMapper : (ResponseReader) -> SessionsQuery.Edge {

	override fun invoke(reader: ResponseReader): SessionsQuery.Edge {
		val typename = reader.readString(SessionsQuery.Edge.FIELDS[0])!!
		val content = reader.readObject(SessionsQuery.Edge.FIELDS[1], DeviceReader)!! as SessionsQuery.Node
		val text = reader.readString(SessionsQuery.Edge.FIELDS[2])!!
		return SessionsQuery.Edge(typename, content, text)
	}
}

package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object NodeListMapper : (ResponseReader) -> CustomerListRevealedEvent {

	override fun invoke(reader: ResponseReader): CustomerListRevealedEvent {
		val typename = reader.readString(CustomerListRevealedEvent.FIELDS[0])!!
		// Throws if the list is null or holds a null element. No nulls pass into items.
		val items = reader.readList(CustomerListRevealedEvent.FIELDS[1], NodeFieldReader)!!.map { it!! }

		return CustomerListRevealedEvent(items, typename)
	}
}

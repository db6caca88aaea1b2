package app.graphql

object NodeListMapper : (v8.j_2) -> CustomerListRevealedEvent {

	override fun invoke(reader: v8.j_2): CustomerListRevealedEvent {
		val typename = reader.c(CustomerListRevealedEvent.FIELDS[0])!!
		// Throws if the list is null or holds a null element. No nulls pass into items.
		val items = reader.d(CustomerListRevealedEvent.FIELDS[1], NodeFieldReader)!!.map { it!! }

		return CustomerListRevealedEvent(items, typename)
	}
}

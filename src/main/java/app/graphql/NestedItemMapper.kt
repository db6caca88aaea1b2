package app.graphql

/**
 * Reads one list element with ProfileReaderFunction. A null element stays null, and any other type
 * fails the cast.
 */
object NestedItemMapper : Function1<v8.j_2.a_2, FetchPhoneNumberByNodeIdQuery.Edge?> {
    override fun invoke(reader: v8.j_2.a_2): FetchPhoneNumberByNodeIdQuery.Edge? {
        return reader.a(ProfileReaderFunction) as FetchPhoneNumberByNodeIdQuery.Edge?
    }
}

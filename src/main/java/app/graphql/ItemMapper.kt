package app.graphql

/**
 * Reads one list element with UserReaderFunction. A null element stays null, and any other type
 * fails the cast.
 */
object ItemMapper : Function1<v8.j_2.a_2, FetchNewPhoneNumberOptionsQuery.User?> {
    override fun invoke(reader: v8.j_2.a_2):  FetchNewPhoneNumberOptionsQuery.User? {
        return reader.a(UserReaderFunction) as FetchNewPhoneNumberOptionsQuery.User?
    }
}
